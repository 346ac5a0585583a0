package com.brimemex.dls.marble.compose.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/*
 * Text on a filled shape (buttons, tags, badges) under the names the screens call it by. The fill is
 * a brush when one is given, else a colour; the text is centred. Where a caller gives both color and
 * textColor, color is the fill and textColor the text; with color alone, color is the text.
 */

private val PillShape = RoundedCornerShape(50)

private fun CharSequence?.asAnnotated(): AnnotatedString =
    this as? AnnotatedString ?: AnnotatedString(this?.toString() ?: "")

@Composable
private fun FilledText(
    modifier: Modifier,
    text: CharSequence?,
    textColor: Color,
    brush: Brush?,
    fillColor: Color,
    shape: Shape,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle? = null,
) {
    val filled = when {
        brush != null -> modifier.background(brush, shape)
        fillColor != Color.Unspecified -> modifier.background(fillColor, shape)
        else -> modifier
    }
    Box(modifier = filled, contentAlignment = Alignment.Center) {
        Text(
            text = text.asAnnotated(),
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight,
            textAlign = textAlign,
            style = style ?: TextStyle.Default,
        )
    }
}

@Composable
fun textButton(
    modifier: Modifier = Modifier,
    text: CharSequence? = "",
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    normalTextColor: Color = Color.Unspecified,
    brush: Brush? = null,
    backgroundBrush: Brush? = null,
    gradient: Brush? = null,
    backgroundColor: Color = Color.Unspecified,
    backGroundColor: Color = Color.Unspecified,
    background: Brush? = null,
    normalBgColor: Color = Color.Unspecified,
    shape: Shape = PillShape,
    fontSize: TextUnit = TextUnit.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    bodyTextSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textWeight: FontWeight? = null,
) {
    val givenTextColor = listOf(textColor, normalTextColor).firstOrNull { it != Color.Unspecified }
    val fill = listOf(backgroundColor, backGroundColor, normalBgColor, if (givenTextColor != null) color else Color.Unspecified)
        .firstOrNull { it != Color.Unspecified } ?: Color.Unspecified
    FilledText(
        modifier = modifier,
        text = text,
        textColor = givenTextColor ?: color,
        brush = brush ?: backgroundBrush ?: gradient ?: background,
        fillColor = fill,
        shape = shape,
        fontSize = listOf(fontSize, textSize, bodyTextSize).firstOrNull { it != TextUnit.Unspecified } ?: TextUnit.Unspecified,
        fontWeight = fontWeight ?: textWeight,
    )
}

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String = "",
    textSize: TextUnit = TextUnit.Unspecified,
    textColor: Color = Color.Unspecified,
    bgColor: Color = Color.Unspecified,
    shape: Shape = PillShape,
    fontWeight: FontWeight? = null,
) = FilledText(modifier, text, textColor, null, bgColor, shape, textSize, fontWeight)

@Composable
fun annotatedTextButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    textColor: Color = Color.Unspecified,
    brush: Brush? = null,
    backgroundColor: Color = Color.Unspecified,
) = FilledText(modifier, text, textColor, brush, backgroundColor, PillShape, TextUnit.Unspecified, null)

@Composable
fun ColoredTextButton(
    modifier: Modifier = Modifier,
    gradient: Color = Color.Unspecified,
    text: String = "",
    textColor: Color = Color.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontWeight? = null,
) = FilledText(modifier, text, textColor, null, gradient, PillShape, textSize, fontStyle)

@Composable
fun GradientButton(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    brush: Brush? = null,
    background: Brush? = null,
    backgroundColor: Color = Color.Unspecified,
    shape: Shape = PillShape,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = textButton(
    modifier = modifier, text = text, color = color, textColor = textColor, brush = brush ?: background,
    backgroundColor = backgroundColor, shape = shape, fontSize = fontSize, fontWeight = fontWeight,
)

/** Text on a brush or colour fill: the shape the Brush/Gradient/App text names share. */
@Composable
fun BrushText(
    modifier: Modifier = Modifier,
    text: CharSequence? = "",
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    backgroundColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    shape: Shape = PillShape,
) = FilledText(modifier, text, color, brush, backgroundColor, shape, fontSize, fontWeight)

@Composable
fun GradientText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    backgroundBrush: Brush? = null,
    backgroundColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, brush ?: backgroundBrush, backgroundColor, fontSize, fontWeight)

@Composable
fun GradientTextButton(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, brush, Color.Unspecified, fontSize, fontWeight)

@Composable
fun GradientButtonText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, brush, Color.Unspecified, fontSize, fontWeight)

@Composable
fun ComposeTxtBtn(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, brush, Color.Unspecified, fontSize, fontWeight)

@Composable
fun SettingsButtonBackground(
    modifier: Modifier = Modifier,
    text: String = "",
    textColor: Color = Color.Unspecified,
    brush: Brush? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, textColor, brush, Color.Unspecified, fontSize, fontWeight)

@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, brush, Color.Unspecified, fontSize, fontWeight)

@Composable
fun CMText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    bgColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, brush, bgColor, fontSize, fontWeight)

@Composable
fun ShapeText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, null, backgroundColor, fontSize, fontWeight)

@Composable
fun TagText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    backgroundColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, brush, backgroundColor, fontSize, fontWeight)

@Composable
fun BackgroundText(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    text: String = "",
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    bg: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = FilledText(
    modifier, text, if (textColor != Color.Unspecified) textColor else color, null,
    if (bg != Color.Unspecified) bg else backgroundColor, PillShape,
    if (textSize != TextUnit.Unspecified) textSize else fontSize, fontWeight,
)

@Composable
fun BrushBackgroundText(
    modifier: Modifier,
    brush: Brush?,
    shape: Shape = PillShape,
    text: String = "",
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = FilledText(modifier, text, color, brush, Color.Unspecified, shape, fontSize, fontWeight)

/** Centred text without a fill. */
@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    style: TextStyle? = null,
    textAlign: TextAlign = TextAlign.Center,
) = FilledText(modifier, text, color, null, Color.Unspecified, PillShape, fontSize, fontWeight, textAlign = textAlign, style = style)

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    brush: Brush? = null,
    shape: Shape = PillShape,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign = TextAlign.Center,
) = FilledText(modifier, text, color, brush, Color.Unspecified, shape, fontSize, fontWeight, textAlign = textAlign)

/**
 * Text led by an inline piece (an icon or a tag) that takes a placeholder of the given size at the
 * start of the first line.
 */
@Composable
fun InlineIconText(
    modifier: Modifier = Modifier,
    text: String? = "",
    placeholderWidth: TextUnit,
    placeholderHeight: TextUnit,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    icon: @Composable () -> Unit,
) {
    val id = "leading"
    val content = buildAnnotatedString {
        appendInlineContent(id, "[icon]")
        append(text ?: "")
    }
    val inline = mapOf(
        id to InlineTextContent(Placeholder(placeholderWidth, placeholderHeight, PlaceholderVerticalAlign.Center)) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { icon() }
        }
    )
    Text(
        text = content,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        inlineContent = inline,
    )
}

/** A question title led by its type tag: topPadding by bottomPadding is the tag's placeholder. */
@Composable
fun tagText(
    modifier: Modifier = Modifier,
    title: String?,
    topPadding: TextUnit,
    bottomPadding: TextUnit,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    tag: @Composable () -> Unit,
) = InlineIconText(modifier, title, topPadding, bottomPadding, color, fontSize, fontWeight, lineHeight, tag)

/** A line led by an icon of bottomBarWidth by bottomBarHeight. */
@Composable
fun tagText(
    article: String,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit,
    bottomBarHeight: TextUnit,
    bottomBarWidth: TextUnit,
    textSize: TextUnit = TextUnit.Unspecified,
    textColor: Color = Color.Unspecified,
    textWeight: FontWeight? = null,
) = InlineIconText(modifier, article, bottomBarWidth, bottomBarHeight, textColor, textSize, textWeight, icon = leadingIcon)

/** Text on a filled pill, as textButton. */
@Composable
fun tagText(
    modifier: Modifier = Modifier,
    text: CharSequence?,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
    brush: Brush? = null,
    backgroundColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = textButton(
    modifier = modifier, text = text, color = color, textColor = textColor, brush = brush,
    backgroundColor = backgroundColor, fontSize = fontSize, fontWeight = fontWeight,
)

/** A title read aloud in turn: green while its read state is 1 (playing). */
@Composable
fun topTitle(modifier: Modifier, text: String, readState: MutableState<Int>) {
    Text(
        text = text,
        modifier = modifier,
        color = if (readState.value == 1) Color(0xFF34C759) else Color(0xE0000000),
        fontSize = scaledSp(16),
        fontWeight = FontWeight.SemiBold,
    )
}

/** Fill of the hint bubbles shown under icons (the colour of their arrow image). */
val BubbleBgColor: Color = Color(0xFF6F3D2C)

/** How AutoSizeText fits its text: NONE keeps the size, UNIFORM shrinks it until it fits. */
enum class AutoSizeTextType { NONE, UNIFORM }

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String = "",
    textColor: Color = Color.Unspecified,
    brush: Brush? = null,
    backgroundBrush: Brush? = null,
    background: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = textButton(
    modifier = modifier, text = text, textColor = textColor, brush = brush ?: backgroundBrush,
    backgroundColor = if (backgroundColor != Color.Unspecified) backgroundColor else background,
    fontSize = if (fontSize != TextUnit.Unspecified) fontSize else textSize, fontWeight = fontWeight,
)

@Composable
fun TextView(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) = BrushText(modifier, text, color, null, backgroundColor, fontSize, fontWeight)
