/*
 * Feeds a RecyclerView twenty rows, pairing each name in names with the image at the same index in
 * images. Rows are inflated from view_layout into MyViewHolder, which looks up the text and image
 * views once. onBindViewHolder then fills those views for each position. Tapping a row's name text
 * opens an alert dialog titled with that name. Tapping elsewhere on the row starts ChildActivity
 * with the name and image as extras.
 */
package com.dorvefen.recyclerviewapp

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ViewAdapter(var context:Context): RecyclerView.Adapter<ViewAdapter.MyViewHolder>() {

    /**
     * Must hold at least as many entries as names, because onBindViewHolder indexes both arrays by
     * the same row position; here each holds 20.
     */
    val images = intArrayOf(R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round,R.drawable.ic_launcher_foreground,R.mipmap.ic_launcher_round);
    /**
     * Its size sets the row count; each entry's position picks the matching image in images.
     */
    var names: Array<String> = arrayOf("Android", "Kotlin", "Java", "Angular","Android", "Kotlin", "Java", "Angular","Android", "Kotlin", "Java", "Angular","Android", "Kotlin", "Java", "Angular","Android", "Kotlin", "Java", "Angular");

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent is
        // still passed so the row's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_layout, parent, false);
        return  MyViewHolder(view);
    }

    override fun onBindViewHolder( holder: MyViewHolder, position: Int) {
        holder.viewNameObject.text = names[position];
        holder.myImage.setImageResource(images[position]);

        // The listener is set again on every bind and reads the text at click time, so a recycled
        // row's dialog uses the name that was bound last.
        holder.viewNameObject.setOnClickListener(View.OnClickListener {
            AlertDialog.Builder(context)
                .setTitle(holder.viewNameObject.text.toString())
                .setMessage("This is an alert dialog")
                .setNeutralButton("Cancel",{dialogInterface, i -> dialogInterface.dismiss() })
                .show();
        });
    }

    override fun getItemCount(): Int {
        return names.size;
    }

    class MyViewHolder( itemView: View): RecyclerView.ViewHolder(itemView){

        var  viewAdapter: ViewAdapter;
        var viewNameObject : TextView
        var myImage: ImageView

        /**
         * The view holder builds its own adapter only to read images, so the image sent to the
         * child screen comes from a separate copy of the list.
         */
        init {
            // Own adapter instance, used only to look up the image list
            this.viewAdapter = ViewAdapter(itemView.context);
            this.viewNameObject = itemView.findViewById(R.id.viewName)
            this.myImage = itemView.findViewById(R.id.viewImage)

            itemView.setOnClickListener(View.OnClickListener {
                val i = Intent(itemView.context, ChildActivity::class.java);
                i.putExtra("MYTEXTKEY", viewNameObject.text.toString());
                // adapterPosition is read when the click happens, so the image follows the row's
                // current position; for example, tapping row 3 sends images[3] together with
                // names[3].
                i.putExtra("MYIMAGEKEY",viewAdapter.images[adapterPosition]);
                itemView.context.startActivity(i);
            });
        }

    }
}
