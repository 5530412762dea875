/*
 * An immutable key and value pair that FeedbackService turns into one element of the posted items
 * array.
 */
package unnamed;

/**
 * One checked problem of the feedback form: its key and the text that goes with it.
 */
public class FeedbackItem {
  public final String key;
  public final String value;

  public FeedbackItem(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
