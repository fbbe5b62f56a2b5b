package app.model;

import app.proxy.ManagedProxy;

import io.realm.p1_2;
import io.realm.s0_2;
import io.realm.y0_2;

/**
 * Only u() and t() return state. Every other accessor returns null or false, whatever has been
 * set.
 */
public class Recipe extends y0_2 implements p1_2 {

    /**
     * Boxed, so it starts as null and u() returns null until setCount is called.
     */
    public Integer count;

    public boolean favorite;

    /**
     * Lets a proxy subclass set itself up on creation.
     */
    public Recipe() {
        // This superclass constructor runs before any subclass field initializer or constructor
        // body, so setUpProxy sees those fields still at their defaults.
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).setUpProxy();
        }
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setCount(Integer count) {
        this.count = count;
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
    public s0_2 m() {
        return null;
    }

    @Override
    public s0_2 g() {
        return null;
    }

    @Override
    public s0_2 o() {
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
    public Integer u() {
        return count;
    }

    @Override
    public boolean t() {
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
