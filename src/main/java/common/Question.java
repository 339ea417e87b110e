package common;

/**
 * One maths question: the prompt, four options, the 1-based slot of the right option in text
 * form, and a #RRGGBB colour for the prompt.
 */
public class Question {
    public String question;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String answer;
    public String color;

    public Question(String question, String option1, String option2, String option3, String option4,
                    String answer, String color) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.color = color;
    }
}
