/*
 * Pairs an image string with a subject name, storing both in public fields that the constructor
 * fills.
 */
package com.veltetro.answer.grade4.science.model;

public class ChapterModels {




    public  String Image;
    public  String SubjectName;
    public ChapterModels(String image, String SubjectName) {
        this.Image = image;
        this.SubjectName = SubjectName;
    }
}
