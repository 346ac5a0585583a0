package app.constellation;

public class ConstellationList {
}
