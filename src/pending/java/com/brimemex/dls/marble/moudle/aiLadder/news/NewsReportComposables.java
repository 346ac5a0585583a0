/*
 * Holds one Compose content lambda that draws the news practice report image. A static initializer
 * creates the INSTANCE singleton and wraps ReportShareContentLambda.INSTANCE in a composable
 * lambda under a fixed key, exposed through reportShareContent and its getter. When invoked with a
 * Composer and change flags, the lambda either skips its group or draws one image clipped and
 * bordered, with corner size and border width scaled by ScreensKt.getScreenScale().
 */
package com.brimemex.dls.marble.moudle.aiLadder.news;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.brimemex.dls.marble.compose.support.ScreensKt;

import kotlin.TuplesKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class NewsReportComposables {
  @NotNull public static final NewsReportComposables INSTANCE;

  @NotNull
  public static Function2<Composer, Integer, Unit> reportShareContent;

  @NotNull
  public final Function2<Composer, Integer, Unit> getReportShareContent() {
    return reportShareContent;
  }

  static {
    NewsReportComposables reportComposables = new NewsReportComposables();
    INSTANCE = reportComposables;
    // Built once at class load; the integer key here is the same one passed to traceEventStart
    // below, so the two must stay equal.
    reportShareContent = (Function2) ComposableLambdaKt.composableLambdaInstance(1606230034, false, ReportShareContentLambda.INSTANCE);
  }
  /**
   * Singleton Function2 adapter: invoke unboxes the Composer and the int flags and forwards both
   * to renderContent.
   */
  public static final class ReportShareContentLambda implements Function2 {
    public static final ReportShareContentLambda INSTANCE;

    ReportShareContentLambda() {
    }

    static {
      ReportShareContentLambda reportShareContent = new ReportShareContentLambda();
      INSTANCE = reportShareContent;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public void renderContent(Composer $composer, int $changed) {
      // The low two bits of $changed carry the caller's change state; when they equal 2 and the
      // composer is skipping, the group is skipped, for example $changed 6 gives 6 & 3 = 2.
      if (($changed & 3) == 2 && $composer.getSkipping()) {
        $composer.skipToGroupEnd();
      } else {
        // Trace calls are paired: traceEventEnd below runs under the same check, so any event
        // started here is closed.
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(1606230034, $changed, -1, "com.brimemex.dls.marble.moudle.aiLadder.news.ComposableSingletons$AILadderNewsReportShareFragmentKt.lambda-1.<anonymous> (AILadderNewsReportShareFragment.kt:61)");
        }
        Painter painter = PainterResources_androidKt.painterResource(com.brimemex.dls.marble.R.drawable.back_ai_ladder_news_practice_report, $composer, 6);
        ContentScale contentScale = ContentScale.Companion.c();
        // The value 15 * getScreenScale() is computed here and twice below for the background and
        // border, for example 22.5 at scale 1.5; keep all three in step when changing it.
        Modifier modifier = ClipKt.clip(SizeKt.f(Modifier.Companion, 0, 1, null), RoundedCornerShapeKt.h(Dp.g((float) 15 * ScreensKt.getScreenScale())));
        // Border width is 2 times the screen scale, and the gradient gets two color stops at
        // positions 0 and 1; contentScale is the value read above.
        ImageKt.Image(painter, null,
                BorderKt.i(BackgroundKt.c(modifier, ColorKt.Color(4294441983L), RoundedCornerShapeKt.h(Dp.g((float) 15 * ScreensKt.getScreenScale()))), Dp.g(2 * ScreensKt.getScreenScale()), Brush.Companion.t(Brush.Companion, new Pair[]{TuplesKt.to((float) 0 * 1.0f, Color.n(ColorKt.Color(4289651711L))), TuplesKt.to((float) 1 * 1.0f, Color.n(ColorKt.Color(4281120255L)))}, 0, 0, 0, 14, null), RoundedCornerShapeKt.h(Dp.g((float) 15 * ScreensKt.getScreenScale()))), null, contentScale, 0.0f, null, $composer, 24624, 104);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
      // The second argument arrives boxed, so it is cast to Number before intValue; Unit is
      // returned because Function2 must yield a value.
      renderContent((Composer) p1, ((Number) p2).intValue());
      return Unit.INSTANCE;
    }
  }
}
