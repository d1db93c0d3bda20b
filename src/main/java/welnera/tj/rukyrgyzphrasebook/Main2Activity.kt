/*
 * Lists one category's phrases. It finds the category through static state shared with the home
 * screen, reads that category's rows into Phrase objects and hands them to a PhraseAdapter. Back
 * and Up are both passed to ActivityCallback instead of the default handling.
 */
package welnera.tj.rukyrgyzphrasebook

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.phrases.ActivityCallback
import app.phrases.Category
import app.phrases.CategoryAdapter
import app.phrases.HomeFragment
import app.phrases.Phrase
import app.phrases.PhraseAdapter
import database.DatabaseHelper

/**
 * The phrases of the category picked on the home screen, titled by the cat_name extra.
 */
class Main2Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fav_fragment)
        title = intent.getStringExtra("cat_name")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The category comes from HomeFragment.categories at CategoryAdapter.selectedCategory, not
        // from the intent, which supplies only the title; this screen therefore depends on that
        // static index being valid when it starts.
        val category = HomeFragment.categories[CategoryAdapter.selectedCategory] as Category
        val phrases = ArrayList<Phrase>()
        val c = DatabaseHelper(this).database
            .rawQuery("SELECT * FROM phrases WHERE cat_id = ?", arrayOf(category.id.toString()))
        while (c.moveToNext()) {
            // Columns by position: 1 Russian, 2 Kyrgyz, 3 transcription, 0 id. Column 5 counts as
            // favourite only when it holds exactly the text "true", so null or any other value
            // gives false.
            phrases.add(Phrase(c.getString(1), c.getString(2), c.getString(5) == "true", c.getString(3), c.getInt(0)))
        }
        c.close()
        val recyclerView = findViewById<RecyclerView>(R.id.recfav)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = PhraseAdapter(this, phrases)
    }

    override fun onBackPressed() {
        ActivityCallback(this, 0).invoke()
    }

    override fun onSupportNavigateUp(): Boolean {
        ActivityCallback(this, 1).invoke()
        return true
    }

    /**
     * Calls the framework's back handling directly; calling onBackPressed here would re-enter the
     * override and ActivityCallback.
     */
    private fun leave() = super.onBackPressed()

    companion object {
        /** Leaves the screen the normal back way. */
        @JvmStatic
        fun proceed(activity: Main2Activity) = activity.leave()
    }
}
