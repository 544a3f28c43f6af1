package com.veltetro.answer.grade4.science.model;

public class LessonTitleModels {

    public  String Title;
    public  Class<?> ActivityClass;
    /**
     * One row of the lesson index: the title shown and the activity class a tap opens.
     */
    public LessonTitleModels(String title, Class<?> ActivityClass) {
        this.Title = title;
        this.ActivityClass = ActivityClass;
    }
}
