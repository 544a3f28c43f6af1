/*
 * Builds the lesson menu: sixteen rows, each pairing a display title with the chapter activity
 * class to open. LessonTitleAdapter receives the list and uses the class stored with each row.
 * Unlike the chapter screens, this one does no connectivity check and does not override Back.
 */
package com.veltetro.answer.grade4.science.chapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.veltetro.answer.grade4.science.Ads.BannerAds;
import com.veltetro.answer.grade4.science.adapter.LessonTitleAdapter;
import com.veltetro.answer.grade4.science.databinding.LessontitleLayoutBinding;
import com.veltetro.answer.grade4.science.model.LessonTitleModels;

import java.util.ArrayList;

public class LessonTitle extends AppCompatActivity {
    LessontitleLayoutBinding binding;
    ArrayList<LessonTitleModels> arrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LessontitleLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BannerAds.buildNewConfig(this);

        // Rows without leading spaces are chapter headings, and indented rows are lessons. Each
        // heading opens the same activity as the lesson under it; here both open Chapter2, and
        // likewise Chapter7, Chapter11 and Chapter15 below.
        arrayList.add(new LessonTitleModels("ជំពូកទី១     រុក្ខជាតិ",Chapter2.class));
        arrayList.add(new LessonTitleModels("        បរិស្ថានធម្មជាតិ",Chapter2.class));
        arrayList.add(new LessonTitleModels("        ផលប្រយោជន៍រុក្ខជាតិ",Chapter3.class));
        arrayList.add(new LessonTitleModels("        វដ្តជីវិតរបស់រុក្ខជាតិ",Chapter4.class));
        arrayList.add(new LessonTitleModels("        ចំណែកថ្នាក់សត្វ",Chapter5.class));
        arrayList.add(new LessonTitleModels("ជំពូកទី២     មនុស្សនិងសុខភាព",Chapter7.class));
        arrayList.add(new LessonTitleModels("        គ្រោងឆ្អឹងនិងសាច់ដុំ",Chapter7.class));
        arrayList.add(new LessonTitleModels("        ភ្នែក",Chapter8.class));
        arrayList.add(new LessonTitleModels("        ជំងឺគ្រុនឈាមនិងគ្រុនចាញ់",Chapter9.class));
        arrayList.add(new LessonTitleModels("ជំពូកទី៣     រូបធាតុនិងថាមពល",Chapter11.class));
        arrayList.add(new LessonTitleModels("        លក្ខណៈនៃរូបធាតុ",Chapter11.class));
        arrayList.add(new LessonTitleModels("        កម្លាំងនិងចលនា",Chapter12.class));
        arrayList.add(new LessonTitleModels("        ឃ្នាស់",Chapter13.class));
        arrayList.add(new LessonTitleModels("ជំពូកទី៤     ផែនដីនិងបរិស្ថាន",Chapter15.class));
        arrayList.add(new LessonTitleModels("        កង្វក់ទឹក",Chapter15.class));
        arrayList.add(new LessonTitleModels("        រង្វិលរបស់ផែនដី",Chapter16.class));

        // The menu is fixed once built, so the RecyclerView can keep a fixed size.
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        LessonTitleAdapter adapter = new LessonTitleAdapter(this,arrayList);
        binding.recycler.setAdapter(adapter);
    }
}
