/*
 * Composes one product card inside a caller's ConstraintLayout: a gradient background, header
 * image, title, purchase buttons and a price column placed between title and buttons. invoke()
 * must run inside composition with the ConstraintLayoutScope it was given, since every element is
 * constrained through that scope and through shared constraint blocks on
 * AITeacherHomePageActivity. Which buttons appear depends on whether the product has a consult
 * link. A value from scope is taken before and after composing, and onHelpersChanged is scheduled
 * as a side effect when the two differ.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.h
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.brimemex.dls.marble.compose.support.SoundClick
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.textButton
import com.brimemex.dls.marble.compose.support.toDpPacked
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * contentTracker is written on each composition; onClose is passed to the buy handlers, and
 * activity supplies price formatting.
 */
class ProductConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val product: AiTeacherProductBean.ProductListBean,
    private val onClose: () -> Unit,
    private val activity: AITeacherHomePageActivity
) {
    @Composable
    operator fun invoke() {
        // Written first, on every composition of this content.
        contentTracker.value = Unit
        // Kept to compare with the same call after all elements are constrained; see the check at
        // the end.
        val helpersHashCode = scope.X()
        scope.b0()

        // Six references come from destructuring scope.m0(); consultRef is only used in the
        // consult-link branch.
        val (cardBackground, imageRef, titleRef, btnRef, consultRef, centerContainer) =
            scope.m0()

        // constrainAs is a member of ConstraintLayoutScope, so each modifier below needs scope as
        // its receiver.
        with(scope) {
            // The painter is transparent, so only the background gradient (white to light blue)
            // and the 14-scaled rounded corners show. It is full width and 204 × scale dp high,
            // e.g. 306 dp at scale 1.5, and its reference anchors the title.
            Image(
                painter = ColorPainter(Color.Transparent),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height((204 * getScreenScale()).dp)
                    .background(
                        brush = Brush.t(
                            0f to Color.White,
                            1f to Color(0xFFE1F5FF),
                        ),
                        shape = RoundedCornerShape((14 * getScreenScale()).dp)
                    )
                    .constrainAs(cardBackground, constrainBlock = AITeacherHomePageActivity.ConstrainTopToParentStart)
            )

            // Coil loads the product's head image, cropped to fill 226 × 90 scaled dp.
            AsyncImage(
                model = product.getHeadImage(), contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size((226 * getScreenScale()).dp, (90 * getScreenScale()).dp)
                    .constrainAs(imageRef, constrainBlock = AITeacherHomePageActivity.AlignEndToParentStart)
            )

            // A null name shows as empty text; longer names wrap to two lines, then end in an
            // ellipsis.
            Text(
                text = product.getName() ?: "",
                modifier = Modifier.constrainAs(
                    titleRef,
                    constrainBlock = AITeacherHomePageActivity.TitleConstraint(cardBackground)
                ),
                color = Color(0xE0000000),
                fontSize = 18.toDpPacked(),
                fontWeight = FontWeight.SemiBold,
                lineHeight = 26.toDpPacked(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )


            // A null or empty consult link gives a single 214-wide buy button; otherwise a
            // 100-wide consult button and a 100-wide buy button share the row.
            val consultLinkUrl = product.getConsultLinkUrl()
            if (consultLinkUrl.isNullOrEmpty()) {
                // Here the click goes to onPurchaseButtonClick, while the two-button branch uses
                // onBuyButtonClick; both get product and onClose.
                textButton(
                    modifier = Modifier
                        .size((214 * getScreenScale()).dp, (36 * getScreenScale()).dp)
                        .constrainAs(
                            btnRef,
                            constrainBlock = AITeacherHomePageActivity.ConstrainStartToParentEnd
                        )
                        .SoundClick { onPurchaseButtonClick(product, onClose) },
                    brush = Brush.t(
                        0f to Color(0xFFFF9718),
                        1f to Color(0xFFF54900),
                    ),
                    text = "立即购买",
                    textColor = Color.White,
                    fontSize = 14.toDpPacked(),
                    fontWeight = FontWeight.SemiBold,
                )
            } else {
                // Only this branch constrains consultRef; its click passes the product to
                // onCustomerServiceClick without onClose.
                textButton(
                    modifier = Modifier
                        .size((100 * getScreenScale()).dp, (36 * getScreenScale()).dp)
                        .constrainAs(
                            consultRef,
                            constrainBlock = AITeacherHomePageActivity.ConsultButtonConstraint
                        )
                        .SoundClick { onCustomerServiceClick(product) },
                    color = Color.White,
                    text = "立即咨询",
                    textColor = Color(0xFFF54900),
                    fontSize = 14.toDpPacked(),
                    fontWeight = FontWeight.SemiBold,
                )
                // Still bound to btnRef, so the price column below has the same anchor in both
                // branches.
                textButton(
                    modifier = Modifier
                        .size((100 * getScreenScale()).dp, (36 * getScreenScale()).dp)
                        .constrainAs(
                            btnRef,
                            constrainBlock = AITeacherHomePageActivity.AlignIconRowCenter
                        )
                        .SoundClick { onBuyButtonClick(product, onClose) },
                    brush = Brush.t(
                        0f to Color(0xFFFF9718),
                        1f to Color(0xFFF54900),
                    ),
                    text = "立即购买",
                    textColor = Color.White,
                    fontSize = 14.toDpPacked(),
                    fontWeight = FontWeight.SemiBold,
                )
            }

            // Placed using titleRef and btnRef, which are constrained in every branch above.
            Column(
                modifier = Modifier.constrainAs(
                    centerContainer,
                    constrainBlock = AITeacherHomePageActivity.CenterBetweenTwoAnchors(titleRef, btnRef)
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.r()
            ) {
                // The currency sign takes size 14 inside a 19-size price, e.g. ¥ followed by
                // formatPrice's text for getSalePrice().
                Text(
                    buildAnnotatedString {
                        // Currency sign in its own smaller, baseline-shifted span
                        withStyle(
                            SpanStyle(
                                fontSize = 14.toDpPacked(),
                                baselineShift = BaselineShift.a()
                            )
                        ) {
                            append("¥")
                        }
                        append(activity.formatPrice(product.getSalePrice()))
                    },
                    color = Color(0xFFF54900),
                    fontSize = 19.toDpPacked(),
                    fontWeight = FontWeight.SemiBold,
                )

                // The original-price line is composed only for discounted products; without a
                // discount the column holds just the sale price.
                if (product.isHasDiscount()) {

                    Text(
                        buildAnnotatedString {
                            // The label stays outside the styled span; the currency sign, price
                            // and period share its decoration.
                            append("原价")
                            withStyle(SpanStyle(textDecoration = TextDecoration.b())) {
                                append("¥")
                                append(activity.formatPrice(product.getOriginPrice()))
                                append("/")
                                append(
                                    when (product.getProductTime()) {
                                        1 -> "周"
                                        2 -> "月"
                                        3 -> "季"
                                        4 -> "年"
                                        else -> "永久"
                                    }
                                )
                            }
                        },
                        color = Color(0x99000000),
                        fontSize = 10.toDpPacked(),
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(top = (4 * getScreenScale()).dp)
                    )

                }
            }
        }

        // Helpers changed while composing the content
        if (scope.X() != helpersHashCode) {
            // SideEffect defers onHelpersChanged until this composition is applied, so the
            // callback does not run while composing.
            SideEffect(effect = onHelpersChanged)
        }
    }
}
