package app.constellation;

public class ConstellationRecommend {
}
