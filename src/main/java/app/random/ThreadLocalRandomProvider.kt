/*
 * Implements BaseRandom by forwarding each call to ThreadLocalRandom.current(), so each thread
 * uses its own generator with no shared state. Upper bounds are exclusive, and invalid bounds or
 * ranges throw IllegalArgumentException.
 */
package app.random

import random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider() : BaseRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextDouble(bound: Double): Double {
        return ThreadLocalRandom.current().nextDouble(bound)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(bound)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
