/*
 * Shows search results for the keyword in the "extra_keyword" extra, both on creation and when a
 * new intent reaches the running instance. handleIntent ignores a null keyword or one equal to the
 * last handled keyword. Otherwise it builds the search request URL with the keyword as its query
 * and swaps in a new SearchResultFragment carrying that URL and the keyword.
 */
package com.brarofen.launcher_lite.search.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarofen.launcher_lite.fragment.LLListFragment;
import com.brarofen.launcher_lite.search.fragment.SearchResultFragment;
import com.brarofen.nirvana.activity.NirvanaActivity;

public class SearchResultActivity extends NirvanaActivity {

    /**
     * Keyword of the results now shown; it is null until the first intent is handled.
     */
    private String lastKeyword;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        String keyWord = intent.getStringExtra("extra_keyword");
        // A repeated keyword, e.g. "cat" arriving twice through onNewIntent, keeps the current
        // results instead of reloading them.
        if (keyWord == null || TextUtils.equals(keyWord, lastKeyword)) {
            return;
        }
        lastKeyword = keyWord;
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("http://api.example/api/v2/apps/search.proto");
        builder.appendQueryParameter("query", keyWord);
        Bundle bundle = LLListFragment.createArguments("ripple://search", builder.toString());
        bundle.putString("extra_keyword", intent.getStringExtra("extra_keyword"));
        searchResultFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, searchResultFragment).commit();
    }
}
