/*
 * Item click listener that stores the g owner passed at construction; its click handler reads a
 * static field of g before the throw.
 */
package alsator;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.oauth.sdkbqt.view.g;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final g owner;

    public ItemClickListener(g owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int value = g.O000oŠO000o͗Š;
        // 点击条目时总是抛出 NullPointerException
        throw null;
    }
}
