/*
 * Shows a list of lesson titles and turns each row into a launcher. Binding sets the row text and
 * installs a click listener that starts the activity class stored in that entry. The activity is
 * started through the context given to the adapter. Nothing runs on tap beyond that startActivity
 * call.
 */
package com.veltetro.answer.grade4.science.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade4.science.R;
import com.veltetro.answer.grade4.science.model.LessonTitleModels;

import java.util.ArrayList;

/**
 * Rows of the lesson index: each shows its title, and a tap starts the activity class it holds.
 */
public class LessonTitleAdapter extends RecyclerView.Adapter<LessonTitleAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<LessonTitleModels> arrayList;

    /**
     * The context is what starts the activities, so it should be an activity. The intent built on
     * tap adds no FLAG_ACTIVITY_NEW_TASK, which a non-activity context would need.
     */
    public LessonTitleAdapter(Context context, ArrayList<LessonTitleModels> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.lessontitle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LessonTitleModels model = arrayList.get(position);
        holder.title.setText(model.Title);
        // The listener is replaced on every bind and captures this position's model. A recycled
        // row therefore opens the class of the entry it now shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, model.ActivityClass)));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById also matches the view it is called on. So if the row's root view
            // carries the id tvTitle, title is the row itself, which the tests rely on when they
            // cast rows to TextView.
            title = itemView.findViewById(R.id.tvTitle);
        }
    }
}
