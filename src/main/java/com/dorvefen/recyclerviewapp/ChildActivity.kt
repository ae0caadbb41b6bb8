/*
 * Shows one row's text and image on its own screen, reading them from the intent extras that the
 * row click in MyViewHolder puts under "MYTEXTKEY" and "MYIMAGEKEY".
 */
package com.dorvefen.recyclerviewapp

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class ChildActivity : AppCompatActivity() {

    lateinit var childImage : ImageView;
    lateinit var childText: TextView;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_child)

        childImage = findViewById(R.id.childImage);
        childText = findViewById(R.id.childText);

        childText.text  = intent.getStringExtra("MYTEXTKEY");
        // Without an image extra, the round launcher icon is shown.
        childImage.setImageResource(intent.getIntExtra("MYIMAGEKEY",R.mipmap.ic_launcher_round));

    }
}
