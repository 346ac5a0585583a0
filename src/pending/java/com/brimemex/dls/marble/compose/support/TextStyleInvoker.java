/*
 * Captures twenty-three values at construction. When invoked with a Composer and change flags, it
 * passes all of them plus those two to TextsKt.textButtonBrushCall and returns whatever that call
 * returns. Every field is final and set once, and the class holds no other state.
 */
package com.brimemex.dls.marble.compose.support;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s_2;
import androidx.compose.ui.graphics.a2_2;
import androidx.compose.ui.graphics.a7_2;
import androidx.compose.ui.text.e_2;
import androidx.compose.ui.text.font.m0_2;
import androidx.compose.ui.text.font.q0_2;
import androidx.compose.ui.text.font.z_2;
import androidx.compose.ui.text.j1_2;
import androidx.compose.ui.text.style.i_2;
import androidx.compose.ui.text.style.j_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextStyleInvoker implements Function2 {

   public final s_2 paragraphStyle;

   public final long color;

   public final a2_2 brush;

   public final a7_2 shadow;

   public final e_2 spanStyle;

   public final long fontSize;

   public final long letterSpacing;

   public final m0_2 fontWeight;

   public final q0_2 fontStyle;

   public final z_2 fontFamily;

   public final long background;

   public final j_2 textIndent;

   public final i_2 textAlign;

   public final long lineHeight;

   public final int maxLines;

   public final boolean softWrap;

   public final int overflow;

   public final int minLines;

   public final Function1 onTextLayout;

   public final j1_2 resolver;

   public final int width;

   public final int height;

   /**
    * Passed through unchanged as the last captured value; nothing here reads or alters its bits.
    */
   public final int flags;

   /**
    * Five parameters are long and six are int, so swapping two of the same type still compiles but
    * passes wrong values. Keep this order matched with the forwarding call.
    */
   public TextStyleInvoker(s_2 paragraphStyle, long color, a2_2 brush, a7_2 shadow, e_2 spanStyle, long fontSize, long letterSpacing, m0_2 fontWeight, q0_2 fontStyle, z_2 fontFamily, long background, j_2 textIndent, i_2 textAlign, long lineHeight, int maxLines, boolean softWrap, int overflow, int minLines, Function1 onTextLayout, j1_2 resolver, int width, int height, int flags) {
      this.paragraphStyle = paragraphStyle;
      this.color = color;
      this.brush = brush;
      this.shadow = shadow;
      this.spanStyle = spanStyle;
      this.fontSize = fontSize;
      this.letterSpacing = letterSpacing;
      this.fontWeight = fontWeight;
      this.fontStyle = fontStyle;
      this.fontFamily = fontFamily;
      this.background = background;
      this.textIndent = textIndent;
      this.textAlign = textAlign;
      this.lineHeight = lineHeight;
      this.maxLines = maxLines;
      this.softWrap = softWrap;
      this.overflow = overflow;
      this.minLines = minLines;
      this.onTextLayout = onTextLayout;
      this.resolver = resolver;
      this.width = width;
      this.height = height;
      this.flags = flags;
   }

   // Restart lambda: re-runs the composable with the captured arguments.
   @Override
   public final Object invoke(Object composer, Object changed) {
      // Casts changed directly to Integer rather than reading it through Number, so a non-Integer
      // argument throws ClassCastException here. Arguments go out in field order, followed by
      // composer and changed.
      return TextsKt.textButtonBrushCall(this.paragraphStyle, this.color, this.brush, this.shadow, this.spanStyle, this.fontSize, this.letterSpacing, this.fontWeight, this.fontStyle, this.fontFamily, this.background, this.textIndent, this.textAlign, this.lineHeight, this.maxLines, this.softWrap, this.overflow, this.minLines, this.onTextLayout, this.resolver, this.width, this.height, this.flags, (Composer)composer, (Integer)changed);
   }
}
