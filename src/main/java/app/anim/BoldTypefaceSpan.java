package app.anim;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** A span that explicitly changes the style of the text to 'bold' with a given Typeface. */
public final class BoldTypefaceSpan extends MetricAffectingSpan {
  public final Typeface typeface;

  public BoldTypefaceSpan(Typeface typeface) {
    this.typeface = typeface;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setFakeBoldText(true);
    ds.setTypeface(this.typeface);
  }

  /**
   * Measuring must get the same fake bold and typeface as drawing, or measured widths would not
   * match the drawn text.
   */
  @Override
  public void updateMeasureState(TextPaint paint) {
    paint.setFakeBoldText(true);
    paint.setTypeface(this.typeface);
  }
}
