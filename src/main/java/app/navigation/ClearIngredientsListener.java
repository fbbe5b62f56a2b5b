/*
 * Handles the confirm button of a dialog by clearing the synced and enabled flags of the stored
 * rows for one recipe, then reloading the shopping adapter. The Realm is taken from the fragment's
 * database object. The query runs first, the write happens in the transaction, and the adapter is
 * handed a list from getGroceryList only after the commit.
 */
package app.navigation;

import android.content.DialogInterface;
import android.os.Looper;

import app.recipe.ads.TypedDispatcher;

import app.realm.model.SyncStateRecord;

import app.recipe.ui.IngredientAdapter;

import com.norrotra.vegetarianrecipesfree.fragments.ShoppingFragment;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.log.RealmLog;

import java.util.Iterator;
import java.util.List;

public final class ClearIngredientsListener implements DialogInterface.OnClickListener {
    public final ShoppingFragment fragment;
    public final SyncStateRecord ingredientsTable;

    public ClearIngredientsListener(ShoppingFragment fragment, SyncStateRecord ingredientsTable) {
        this.fragment = fragment;
        this.ingredientsTable = ingredientsTable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShoppingFragment fragment = this.fragment;
        SyncStateRecord ingredientsTable = this.ingredientsTable;
        TypedDispatcher dispatcher = fragment.database;
        // Every row holding this recipe id is cleared, not only the row that opened the dialog.
        Integer recipeId = ingredientsTable.getRecipeId();
        Realm realm = (Realm) dispatcher.source;
        RealmResults results = null;
        // A null source means no query runs and results stays null; the transaction block below is
        // skipped as well, because it reads the same source.
        if (realm != null) {
            RealmQuery query = realm.where(SyncStateRecord.class);
            query.equalTo("recipeID", recipeId);
            results = query.findAll();
        }
        // Reset both flags of every row of this recipe inside one transaction
        Realm transactionRealm = (Realm) dispatcher.source;
        if (transactionRealm != null) {
            // Checked before beginTransaction, so a UI-thread write that the configuration forbids
            // throws without opening a transaction.
            if (Looper.myLooper() == Looper.getMainLooper() && !transactionRealm.getConfiguration().isAllowWritesOnUiThread()) {
                throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
            }
            transactionRealm.beginTransaction();
            try {
                Iterator it = results.iterator();
                while (it.hasNext()) {
                    SyncStateRecord record = (SyncStateRecord) it.next();
                    Boolean falseValue = Boolean.FALSE;
                    record.setSynced(falseValue);
                    record.setEnabled(falseValue);
                }
                transactionRealm.commitTransaction();
            } catch (Throwable th) {
                // If the loop or commit fails, an open transaction is cancelled, discarding the
                // flag changes, and the original error is rethrown.
                if (transactionRealm.isInTransaction()) {
                    transactionRealm.cancelTransaction();
                } else {
                    RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
                }
                throw th;
            }
        }
        IngredientAdapter ingredientAdapter = fragment.shoppingAdapter;
        if (ingredientAdapter != null) {
            List<SyncStateRecord> list = null;
            TypedDispatcher database = fragment.database;
            if (database != null) {
                // With no database object, the adapter is given a null list.
                list = database.getGroceryList();
            }
            ingredientAdapter.ingredients = list;
            ingredientAdapter.notifyDataSetChanged();
        }
    }
}
