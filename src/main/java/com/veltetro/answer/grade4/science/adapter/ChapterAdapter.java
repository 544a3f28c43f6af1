/*
 * Feeds a RecyclerView from a list of chapter entries. Each row inflates chapter_item. Binding
 * sets the row's label and fetches the entry's image URL into the row's ImageView. Every adapter
 * shares one Picasso instance for that fetch. The list is kept by reference, not copied, so later
 * changes to it reach the screen only after the adapter is notified.
 */
package com.veltetro.answer.grade4.science.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.veltetro.answer.grade4.science.R;
import com.veltetro.answer.grade4.science.model.ChapterModels;

import java.util.ArrayList;

/**
 * Rows of a chapter screen: the page image, loaded from the entry's Image URL, and its label.
 */
public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    // One loader for the app, built here: Picasso.get() would need Picasso's own content provider.
    private static Picasso picasso;
    private final Context context;
    private final ArrayList<ChapterModels> arrayList;

    public ChapterAdapter(Context context, ArrayList<ChapterModels> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // Built only once, by the first adapter. The application context keeps this static loader
        // from holding on to an activity after it is gone.
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext()).build();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false: the row gets the parent's layout
        // params, and RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChapterModels model = arrayList.get(position);
        // Every bind starts a new load. Picasso drops any earlier request aimed at the same
        // ImageView, so a recycled row does not later receive the image of the entry it used to
        // show.
        picasso.load(model.Image).into(holder.image);
        holder.subjectName.setText(model.SubjectName);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up both views once per inflated row, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView subjectName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgPage);
            subjectName = itemView.findViewById(R.id.tvSubject);
        }
    }
}
