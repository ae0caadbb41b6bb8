/*
 * Shows the list screen: the RecyclerView from activity_main gets a ViewAdapter and a default
 * vertical LinearLayoutManager, without which no rows would be laid out.
 */
package com.dorvefen.recyclerviewapp

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MainActivity : AppCompatActivity() {

    lateinit var rv : RecyclerView;
    lateinit var viewAdapter : ViewAdapter
    lateinit var linearLayoutManager : LinearLayoutManager;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        rv = findViewById(R.id.rv);
        // The activity is passed so that the adapter's alert dialogs get an activity context.
        viewAdapter = ViewAdapter(this);
        linearLayoutManager = LinearLayoutManager(this);
        rv.adapter = viewAdapter;
        rv.layoutManager = linearLayoutManager;


    }
}
