package philosophy.model

/**
 * The philosophy channel's banner as PhilosophyApi.getBanner returns it; no screen reads its
 * fields yet.
 */
class PhilosophyBanner
