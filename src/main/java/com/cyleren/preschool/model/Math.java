/*
 * Immutable holder for one maths question: the constructor sets all six strings, and they are only
 * read back through getters. Nothing is checked on the way in, so whoever builds a question must
 * make sure the answer matches one of the option slots and the colour is in a usable format.
 */
package com.cyleren.preschool.model;

/**
 * One maths question: the prompt, three options, the 1-based slot of the right option ("1", "2"
 * or "3") and a colour.
 */
public class Math {
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String answer;
    private String colorCode;

    public Math(String question, String option1, String option2, String option3, String answer, String colorCode) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.answer = answer;
        this.colorCode = colorCode;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getAnswer() {
        return answer;
    }

    public String getColorCode() {
        return colorCode;
    }
}
