package unnamed;

/**
 * The outcome of a combo save; null data when the call failed.
 */
public class MyComboSaveResult extends ResultEvent<MyComboModel> {

    public MyComboSaveResult(MyComboModel model) {
        super(model, model != null && model.isSuccess());
    }
}
