package mapscale

/**
 * Distances in metres a map scale bar may show, largest first, so that scanning from the end finds
 * the smallest step that covers a span.
 */
object ScaleSteps {
    private val STEPS = listOf(
        10_000_000, 5_000_000, 2_000_000, 1_000_000, 500_000, 200_000, 100_000, 50_000, 20_000,
        10_000, 5_000, 2_000, 1_000, 500, 200, 100, 50, 20, 10, 5, 2, 1
    )

    fun steps(): List<Int> = STEPS
}
