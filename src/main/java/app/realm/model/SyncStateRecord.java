package app.realm.model;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.app_realm_model_SyncStateRecordRealmProxyInterface;

/**
 * Realm model whose proxy interface accessors expose the stored fields; b(), c() and s() always
 * return null here.
 */
public class SyncStateRecord extends RealmObject implements app_realm_model_SyncStateRecordRealmProxyInterface {

    public Long id;
    public Boolean enabled;
    public Boolean synced;
    public Integer recipeID;
    public String ingredient;
    public String recipeName;

    public SyncStateRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every field but the two texts starts non-null (0, 0, false, false), so those getters
        // return null only when a setter is passed null.
        setId(0L);
        setRecipeID(0);
        setEnabled(false);
        setSynced(false);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setRecipeID(Integer recipeID) {
        this.recipeID = recipeID;
    }

    public Long getId() {
        return id;
    }

    public Integer getRecipeId() {
        return recipeID;
    }

    /** True while the row is in the grocery list. */
    public Boolean isEnabled() {
        return enabled;
    }

    public Boolean getInGroceryList() {
        return enabled;
    }

    /** True once the row is checked off in the grocery list. */
    public Boolean getChecked() {
        return synced;
    }

    public String getIngredient() {
        return ingredient;
    }

    public String getRecipeName() {
        return recipeName;
    }

    @Override
    public Integer realmGet$recipeID() {
        return recipeID;
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public Boolean realmGet$synced() {
        return synced;
    }

    @Override
    public Boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public Long realmGet$id() {
        return id;
    }

    @Override
    public String s() {
        return null;
    }
}
