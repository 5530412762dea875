/*
 * Builds the FAQ screen once at creation. For each entry of the questions array, it appends a bold
 * question and then its answer to faq_entries, so pairs appear in array order.
 */
package app.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Frequently asked questions, each question followed by its answer, from the string arrays
 * faq_questions and faq_answers.
 */
public class FAQActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faq);
    LinearLayout entries = findViewById(R.id.faq_entries);
    String[] questions = getResources().getStringArray(R.array.faq_questions);
    String[] answers = getResources().getStringArray(R.array.faq_answers);
    // Answers are matched to questions by position, so the answers array needs at least as many
    // entries as questions or answers[i] throws; extra answers are never shown.
    for (int i = 0; i < questions.length; i++) {
      TextView question = new TextView(this);
      question.setText(questions[i]);
      question.setTypeface(Typeface.DEFAULT_BOLD);
      question.setPadding(0, 24, 0, 8);
      entries.addView(question);
      TextView answer = new TextView(this);
      answer.setText(answers[i]);
      entries.addView(answer);
    }
  }
}
