/*
 * Draws a product card inside a ConstraintLayout scope. Each run records through shared state that
 * the content composed, resets the scope and creates six references. It then lays out a gradient
 * background, a head image, the product name, one or two action buttons and a price column built
 * from annotated strings. Whether the product has a consult link decides which buttons appear. At
 * the end, the scope, the start and end states and the channel go to a side effect remembered on
 * scope and channel, which runs after each successful composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.CMText
import com.brimemex.dls.marble.compose.support.clickable
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.uiScale
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean
import kotlinx.coroutines.channels.Channel

/**
 * The tracker and composition source are written by this content. The start and end states and the
 * channel are only handed to the side effect created at the end.
 */
internal class ProductConstraintLayoutContent1(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<*>,
  private val start: MutableState<Unit>,
  private val end: MutableState<Unit>,
  private val product: AiTeacherProductBean.ProductListBean,
  private val onClose: () -> Unit,
  private val activity: AITeacherHomePageActivity,
) {
  @Composable
  operator fun invoke() {
    // The tracker is written on every composition of this content, so it reflects that the content
    // has run again.
    contentTracker.value = Unit
    // Only an Unknown source is changed; a source that is already set is kept on later
    // compositions.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // The scope is reset before the references are created again, so each composition starts from
    // a clean scope.
    scope.reset()
    val image = product.headImage
    // A null name is shown as empty text.
    val describe = product.name ?: ""
    val url = product.consultLinkUrl
    // A null or empty consult link hides the consult button and switches to a single wide buy
    // button.
    val showTreeBarItem = !url.isNullOrEmpty()
    // These are unscaled button sizes in dp; at a uiScale() of 1.5, for example, each button
    // becomes 150 by 54 dp.
    val pBtnWidth = 100f
    val pBtnHeight = 36f
    with(scope) {
      // consultRef is constrained only when the consult button is shown; the other references are
      // used on every composition.
      val (backgroundRef, imageRef, titleRef, buyRef, consultRef, priceRef) = createRefs()

      // The painter draws nothing; the visible card is the gradient background with rounded
      // corners. This element is also the anchor for the title.
      Image(
        painter = ColorPainter(Color.Transparent),
        contentDescription = null,
        modifier = Modifier
          .fillMaxWidth()
          .height(Dp(204 * uiScale()))
          .background(
            brush = Brush.t(0f to Color.White, 1f to Color(0xFFE1F5FF)),
            shape = RoundedCornerShape(Dp(14 * uiScale())),
          )
          .constrainAs(backgroundRef) {
            // It is pinned to the top and to both parent edges, so the card spans the width of the
            // parent.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
          },
      )

      // The image sits in the top-right corner and is cropped to fill its scaled 226 by 90 box.
      AsyncImage(
        model = image,
        contentDescription = null,
        modifier = Modifier
          .size(Dp(226 * uiScale()), Dp(90 * uiScale()))
          .constrainAs(imageRef) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
          },
        contentScale = ContentScale.Crop,
      )

      // 描述
      Text(
        text = describe,
        modifier = Modifier.constrainAs(titleRef) {
          // The title is anchored to the background's corner rather than the parent, so it follows
          // the card element.
          top.linkTo(backgroundRef.top)
          start.linkTo(backgroundRef.start)
        },
        color = Color(0xE0000000),
        fontSize = scaledSp(18),
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = scaledSp(26),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
      )

      // 购买
      if (showTreeBarItem) {
        // The consult button sits in the bottom-left corner and appears only when there is a
        // non-empty link.
        CMText(
          modifier = Modifier
            .size(Dp(uiScale() * pBtnWidth), Dp(uiScale() * pBtnHeight))
            .constrainAs(consultRef) {
              bottom.linkTo(parent.bottom)
              start.linkTo(parent.start)
            }
            .clickable {
              openProductConsult(product)
            },
          bgColor = Color.White,
          text = "\u7acb\u5373\u54a8\u8be2",
          color = Color(0xFFF54900),
          fontSize = scaledSp(14),
          fontWeight = FontWeight.SemiBold,
        )
        // The buy button sits in the bottom-right corner; onClose is passed on to buyProduct.
        CMText(
          modifier = Modifier
            .size(Dp(pBtnWidth * uiScale()), Dp(pBtnHeight * uiScale()))
            .constrainAs(buyRef) {
              bottom.linkTo(parent.bottom)
              end.linkTo(parent.end)
            }
            .clickable {
              buyProduct(product, onClose)
            },
          brush = Brush.t(0f to Color(0xFFFF9718), 1f to Color(0xFFF54900)),
          text = "\u7acb\u5373\u8d2d\u4e70",
          color = Color.White,
          fontSize = scaledSp(14),
          fontWeight = FontWeight.SemiBold,
        )
      } else {
        // The single buy button is widened from 100 to 214; at a uiScale() of 1 it measures 214 by
        // 36 dp.
        CMText(
          modifier = Modifier
            .size(Dp(214 * uiScale()), Dp(36 * uiScale()))
            .constrainAs(buyRef) {
              bottom.linkTo(parent.bottom)
              end.linkTo(parent.end)
            }
            .clickable {
              buyProduct(product, onClose)
            },
          brush = Brush.t(0f to Color(0xFFFF9718), 1f to Color(0xFFF54900)),
          text = "\u7acb\u5373\u8d2d\u4e70",
          color = Color.White,
          fontSize = scaledSp(14),
          fontWeight = FontWeight.SemiBold,
        )
      }

      // 价格
      Column(
        modifier = Modifier.constrainAs(priceRef) {
          start.linkTo(titleRef.start)
          // buyRef is constrained in both branches, so the price column always has a bottom anchor
          // above the buy button.
          bottom.linkTo(buyRef.top)
        },
        verticalArrangement = Arrangement.r(),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = buildAnnotatedString {
            // The currency sign is set at size 14, while the rest of the price uses 19.
            withStyle(SpanStyle(fontSize = scaledSp(14), baselineShift = BaselineShift.a())) {
              append("\u00a5")
            }
            // Price formatting is left to the activity.
            append(activity.formatPrice(product.salePrice))
          },
          color = Color(0xFFF54900),
          fontSize = scaledSp(19),
          fontWeight = FontWeight.SemiBold,
        )
        // The original-price line appears only when the product has a discount.
        if (product.isHasDiscount) {
          Text(
            text = buildAnnotatedString {
              append("\u539f\u4ef7")
              withStyle(SpanStyle(textDecoration = TextDecoration.b())) {
                append("\u00a5")
                append(activity.formatPrice(product.originPrice))
                append("/")
                append(
                  when (product.productTime) {
                    1 -> "\u5468"
                    2 -> "\u6708"
                    3 -> "\u5b63"
                    4 -> "\u5e74"
                    else -> "\u6c38\u4e45"
                  },
                )
              }
            },
            modifier = Modifier.padding(top = Dp(4 * uiScale())),
            color = Color(0x99000000),
            fontSize = scaledSp(10),
            fontWeight = FontWeight.Normal,
          )
        }
      }
    }
    // 布局内容变化后通知约束重新计算
    SideEffect(remember(scope, channel) { ProductConstraintLayoutSideEffect1(scope, start, end, channel) })
  }
}
