package migration

/**
 * Upgrades data that an older version of the app kept in another form. SplashActivity calls it
 * once after an upgrade, once the new version code is stored. This version reads its stored data
 * in the same form as the versions before it, so there is nothing to move.
 */
object VersionMigration {
    @JvmStatic
    fun migrate() {
    }
}
