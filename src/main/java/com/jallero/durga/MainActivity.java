/*
 * Builds the launcher's list from the title resources and starts the matching tip screen when a
 * row is clicked. The two arrays are read by the same index: row k shows the title at
 * TIP_TITLES[k] and opens TIP_SCREENS[k]. Both arrays must therefore keep the same length and
 * order.
 */
package com.jallero.durga;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. It lists the nine tips by their titles and opens the tip screen of the row that is
 * clicked.
 */
public class MainActivity extends AppCompatActivity {
    /** The tip screens, in the order of their titles below. */
    static final Class<?>[] TIP_SCREENS = {Tip41Activity.class, Tip42Activity.class,
            Tip43Activity.class, Tip44Activity.class, Tip45Activity.class, Tip46Activity.class,
            Tip47Activity.class, Tip48Activity.class, Tip50Activity.class};
    /**
     * Read by the same index as TIP_SCREENS, so the ninth entry in both arrays is tip 50.
     */
    static final int[] TIP_TITLES = {R.string.title_tip41, R.string.title_tip42,
            R.string.title_tip43, R.string.title_tip44, R.string.title_tip45, R.string.title_tip46,
            R.string.title_tip47, R.string.title_tip48, R.string.title_tip50};

    ListView tipList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Titles are resolved to strings once, because ArrayAdapter shows each item's toString.
        String[] titles = new String[TIP_TITLES.length];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getResources().getString(TIP_TITLES[i]);
        }
        tipList = findViewById(R.id.listView_main);
        tipList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        tipList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes TIP_SCREENS directly, so a title array longer than the
                // screen array would throw ArrayIndexOutOfBoundsException here.
                startActivity(new Intent(MainActivity.this, TIP_SCREENS[position]));
            }
        });
    }
}
