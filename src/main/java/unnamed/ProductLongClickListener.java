package unnamed;

import android.content.ClipData;
import android.view.View;

/**
 * Starts dragging a product image. The image itself travels as the drag's local state, so the drop
 * target reads the product and its type from the image's tags.
 */
public class ProductLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        ClipData data = ClipData.newPlainText("", "");
        View.DragShadowBuilder shadow = new View.DragShadowBuilder(view);
        view.startDrag(data, shadow, view, 0);
        return true;
    }
}
