/*
 * Lists recipes in a vertical RecyclerView and lets each row toggle its favorite flag or open the
 * recipe's details. onCreateView opens Realm, wraps it in a TypedDispatcher, titles the action bar
 * with the recipeType argument, and loads the "All" category into the list it gives to
 * FavoriteAdapter. Favorite clicks flip the stored flag and its icon, and row clicks navigate to
 * details. The Realm opened in onCreateView is closed in onDestroyView.
 */
package com.norrotra.vegetarianrecipesfree.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.navigation.ResultFragmentArgs
import app.navigation.ResultFragmentDirections

import app.recipe.ads.TypedDispatcher

import app.recipe.ui.FavoriteAdapter
import app.recipe.ui.FavoriteAdapter.RecipeTableListener

import com.norrotra.chickenfryrecipe.R
import com.norrotra.vegetarianrecipesfree.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import io.realm.Realm

import app.model.Recipe

class ResultFragment : Fragment() , RecipeTableListener {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerViewItems: MutableList<Recipe>

    private lateinit var adapter: FavoriteAdapter

    /**
     * Opened per view in onCreateView and closed in onDestroyView; the dispatcher wraps this same
     * instance.
     */
    private var realm: Realm? = null

    private var recipeDatabase : TypedDispatcher? = null

    private val viewCache: MutableMap<Int, View> = mutableMapOf()


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflater.inflate(R.layout.fragment_result, container, false)

        val bottomNavigationView: BottomNavigationView? = activity?.findViewById(R.id.bottomNavigationView)
        (activity as MainActivity).supportActionBar?.show()
        setHasOptionsMenu(true)
        // The argument is used only as the action bar title below.
        val recipeType = ResultFragmentArgs.fromBundle(requireArguments()).recipeType

        realm = Realm.getDefaultInstance()
        this.recipeDatabase = TypedDispatcher(this.realm!!)

        (activity as MainActivity).supportActionBar?.setTitle(recipeType)
        bottomNavigationView?.visibility = View.GONE

        mRecyclerViewItems = mutableListOf()

        val recyclerView = binding.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // This tells RecyclerView that content changes do not alter its own size, which lets it
        // skip a full relayout on updates.
        recyclerView.setHasFixedSize(true)
        // context!! throws if the fragment is no longer attached.
        adapter = FavoriteAdapter(context!!,this@ResultFragment)


        /**
         * Here is the local dataBase Work for setting the local Data;
         * the list always holds every recipe, the type only sets the title
         * */

        mRecyclerViewItems.addAll(
            recipeDatabase!!.findRecipeCategory(
                "All"
            )!!)
        adapter.updateRecipes(mRecyclerViewItems)
        recyclerView.adapter = adapter


        return binding
    }




    /**
     * The same read-then-flip toggle is used as on the details screen, and isFavorite!! throws on
     * null. Material's Snackbar hides the action button when the text is empty or the listener is
     * null, so only the message appears.
     */
    override fun onFavoriteClick(recipe: Recipe,favoriteButton: FloatingActionButton) {
        this@ResultFragment.recipeDatabase!!.let {
            val message: String
            if (!it.isFavorite(recipe.id)!!) {
                favoriteButton.setImageResource(R.drawable.ic_favorite_red)
                it.setFavorite(recipe.id, true)
                message = "Added In Favorite List"

            } else {
                it.setFavorite(recipe.id, false)
                favoriteButton.setImageResource(R.drawable.ic_favorite)
                message = "Removed From Favorite List"
            }
            val snackBar = Snackbar
                .make(requireView(), message, Snackbar.LENGTH_SHORT)
            snackBar.setAction("", null)
            snackBar.show()
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        realm?.close()
    }

    override fun onRecipeClick(recipe: Recipe) {
        // The !! throws on a null id; otherwise the details screen opens with that id as its
        // argument.
        val direction = ResultFragmentDirections.actionResultFragmentToRecipeDetailsFragment(recipe.id!!)
        findNavController().navigate(direction)    }
    /**
     * Home is passed to onBackPressed, and the method returns false whatever item was selected.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
        }
        return false
    }
}
