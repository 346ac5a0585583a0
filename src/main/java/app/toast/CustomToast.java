package app.toast;

public class CustomToast {
}
