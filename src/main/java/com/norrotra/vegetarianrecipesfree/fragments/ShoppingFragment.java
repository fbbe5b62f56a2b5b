package com.norrotra.vegetarianrecipesfree.fragments;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ClearIngredientsListener;
import app.navigation.DismissDialogListener;
import app.realm.model.SyncStateRecord;
import app.recipe.ads.TypedDispatcher;
import app.recipe.ui.IngredientAdapter;

import com.norrotra.chickenfryrecipe.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.realm.Realm;

import java.util.Objects;

/**
 * The shopping list: every ingredient row that is in the grocery list, under one header per
 * recipe. Checking a row strikes it through and stores the check; deleting asks first and then
 * clears that recipe's rows.
 */
public final class ShoppingFragment extends Fragment implements IngredientAdapter.IngredientClickListener {

    public static final int NO_ID = -1;

    public Realm realm;
    public TypedDispatcher database;
    public IngredientAdapter shoppingAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping, container, false);
        realm = Realm.getDefaultInstance();
        // This fails at once on a null realm, not at the first query.
        database = new TypedDispatcher(Objects.requireNonNull(realm));

        // getActivity() is null when the fragment is detached, so the bar is optional here.
        BottomNavigationView bottomNavigationView=(getActivity()==null?null:getActivity().findViewById(R.id.bottomNavigationView));
        if (bottomNavigationView != null) {
            // This is a bottom-bar destination, so the bar that other screens hide is shown again.
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        shoppingAdapter = new IngredientAdapter(ShoppingFragment.this);
        // The list is set before the adapter is attached, so the first layout already has the
        // rows.
        shoppingAdapter.ingredients = database.getGroceryList();
        recyclerView.setAdapter(shoppingAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's own instance goes with the view that shows it.
        realm.close();
        shoppingAdapter.realmHelperInstance.close();
    }

    @Override
    public void onIngredientClick(SyncStateRecord ingredient) {
        // The card covers the row, so a tap on it checks or unchecks the ingredient; the rebind
        // reads the stored state back and draws the strike-through.
        database.setChecked(ingredient.getId(), !Boolean.TRUE.equals(ingredient.getChecked()));
        shoppingAdapter.notifyDataSetChanged();
    }

    @Override
    public void onIngredientDeleteClick(SyncStateRecord ingredient) {
        // Yes clears every row of this ingredient's recipe; No only closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.shopping_delete_title)
                .setMessage(R.string.shopping_delete_message)
                .setPositiveButton(R.string.shopping_delete_yes, new ClearIngredientsListener(ShoppingFragment.this, ingredient))
                .setNegativeButton(R.string.shopping_delete_no, DismissDialogListener.INSTANCE)
                .show();
    }

    /**
     * The row's views are updated in place rather than rebound, so only this row changes.
     */
    @Override
    public void onIngredientCheck(SyncStateRecord ingredient, TextView ingredientText, CheckBox checkBox) {
        // A null flag counts as unchecked, so the first check sets it to true.
        boolean checked = !Boolean.TRUE.equals(ingredient.getChecked());
        database.setChecked(ingredient.getId(), checked);
        // Set from the stored value, so the box matches storage whatever state the tap left it in.
        checkBox.setChecked(checked);
        // Same look as the adapter's bind: struck-through italic when checked, plain bold otherwise.
        ingredientText.setPaintFlags(checked ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        // The style argument decides the look, so unchecking brings the row back to bold.
        ingredientText.setTypeface(Typeface.DEFAULT_BOLD, checked ? Typeface.ITALIC : Typeface.BOLD);
    }
}
