package app.util5

import android.content.res.Resources

/**
 * 将 dp 值转换为 px 值
 * 支持所有数字类型：Int、Long、Float、Double 等
 *
 * 示例：
 * - 16.dpToPx() // Int 转 dp
 * - 16.5f.dpToPx() // Float 转 dp
 * - 16.0.dpToPx() // Double 转 dp
 *
 * @receiver 数字类型（Int、Long、Float、Double 等）
 * @return 对应的 px 值（Int 类型）
 */
fun Number.dpToPx(): Int {
    val dpValue = this.toFloat()
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values: 1.5 dp at
    // density 3 gives 4.5 + 0.5, which is 5.
    return (dpValue * scale + 0.5).toInt()
}

/**
 * 将 sp 值转换为 px 值
 * 支持所有数字类型：Int、Long、Float、Double 等
 *
 * 示例：
 * - 16.spToPx() // Int 转 sp
 * - 16.5f.spToPx() // Float 转 sp
 * - 16.0.spToPx() // Double 转 sp
 *
 * @receiver 数字类型（Int、Long、Float、Double 等）
 * @return 对应的 px 值（Int 类型）
 */
fun Number.spToPx(): Int {
    val spValue = this.toFloat()
    // scaledDensity also includes the user's font scale.
    val scale = Resources.getSystem().displayMetrics.scaledDensity
    return (spValue * scale + 0.5).toInt()
}
