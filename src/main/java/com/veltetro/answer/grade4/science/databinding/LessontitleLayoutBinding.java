/*
 * Inflates lessontitle_layout, whose root is itself a RecyclerView. That root is exposed both
 * through getRoot(), for setContentView, and as recycler.
 */
package com.veltetro.answer.grade4.science.databinding;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade4.science.R;

/**
 * View binding for res/layout/lessontitle_layout.xml, written by hand: no Gradle plugin
 * generates bindings in this build.
 */
public final class LessontitleLayoutBinding {
    private final RecyclerView rootView;
    public final RecyclerView recycler;

    private LessontitleLayoutBinding(RecyclerView rootView) {
        this.rootView = rootView;
        // findViewById checks the view it is called on first, so if the root carries the id
        // recycler, both fields hold the same object.
        this.recycler = rootView.findViewById(R.id.recycler);
    }

    public static LessontitleLayoutBinding inflate(LayoutInflater inflater) {
        return new LessontitleLayoutBinding((RecyclerView) inflater.inflate(R.layout.lessontitle_layout, null, false));
    }

    public RecyclerView getRoot() {
        return rootView;
    }
}
