package vipcontent;

public class ModuleProductList {
}
