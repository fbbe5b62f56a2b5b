package app.model;

import app.realm.model.FlagRecord;
import app.realm.model.SyncStateRecord;
import app.realm.model.TimedRecord;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.app_model_RecipeRealmProxyInterface;

/**
 * Of the proxy interface's accessors only realmGet$count() and realmGet$favorite() return state;
 * the others return null or false, whatever has been set. The named getters return their fields.
 */
public class Recipe extends RealmObject implements app_model_RecipeRealmProxyInterface {

    /**
     * Boxed, so it starts as null and realmGet$count() returns null until setCount is called.
     */
    public Integer count;

    public boolean favorite;

    public Integer recipeID;
    public String name;
    public String type;
    public String category;
    public String image;
    public String time;
    public String servings;
    public Integer calories;
    public Double carbs;
    public Double proteins;
    public Double fibers;
    public Double fats;
    /** Negative once the recipe has been opened: minus a timestamp, so the latest visit is lowest. */
    public Integer priority;
    public RealmList<SyncStateRecord> ingredients;
    public RealmList<FlagRecord> instructions;
    public RealmList<TimedRecord> recipeTags;
    /** Levels queried by name from the top-recipe lists: 1 = low, 2 = high or zero. */
    public Integer fatLevel;
    public Integer proteinLevel;
    public Integer carbLevel;
    public Integer calorieLevel;
    public Integer fiberLevel;

    /**
     * Lets a proxy subclass set itself up on creation.
     */
    public Recipe() {
        // This superclass constructor runs before any subclass field initializer or constructor
        // body, so realm$injectObjectContext sees those fields still at their defaults.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public Integer getId() {
        return recipeID;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getServings() {
        return servings;
    }

    public Integer getCalories() {
        return calories;
    }

    public Double getCarbs() {
        return carbs;
    }

    public Double getProteins() {
        return proteins;
    }

    public Double getFibers() {
        return fibers;
    }

    public Double getFats() {
        return fats;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String y() {
        return null;
    }

    @Override
    public Double l() {
        return null;
    }

    @Override
    public Double x() {
        return null;
    }

    @Override
    public Double k() {
        return null;
    }

    @Override
    public Double q() {
        return null;
    }

    @Override
    public RealmList m() {
        return null;
    }

    @Override
    public RealmList g() {
        return null;
    }

    @Override
    public RealmList o() {
        return null;
    }

    @Override
    public Integer a() {
        return null;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public boolean r() {
        return false;
    }

    /**
     * Can return null, since count is boxed and never defaulted.
     */
    @Override
    public Integer realmGet$count() {
        return count;
    }

    @Override
    public boolean realmGet$favorite() {
        return favorite;
    }

    @Override
    public String i() {
        return null;
    }

    @Override
    public String j() {
        return null;
    }

    @Override
    public Integer p() {
        return null;
    }
}
