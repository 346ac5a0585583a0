package philosophy.model;

/** The philosophy channel's banner answer. */
public class PhilosophyBanner {
}
