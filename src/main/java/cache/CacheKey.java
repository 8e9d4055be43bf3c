package cache;

import util.MathUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Immutable key made of a list, a character, a weight and two strings.
 */
public final class CacheKey {

    /**
     * Stored as the caller's list reference; neither items nor weight take part in hashCode.
     */
    public final List items;
    public final char tag;
    public final double weight;
    public final String label;
    public final String id;

    public CacheKey(ArrayList items, char tag, double weight, String label, String id){
        this.items  = items;
        this.tag    = tag;
        this.weight = weight;
        this.label  = label;
        this.id     = id;
    }

    /**
     * Computes the hash from the raw key parts, without creating a CacheKey instance.
     */
    public static int computeHash(char tag, String id, String label){
        // Seed is tag * 31, so tag 'A' (65) gives 2015; a null label throws NullPointerException.
        return (MathUtil.addHash(id, tag * 31, 31)) + label.hashCode();
    }

    @Override
    public int hashCode(){
        // Matches computeHash so lookups can hash raw parts without allocating a key.
        return computeHash(this.tag, this.id, this.label);
    }

    @Override
    public boolean equals(Object o){
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey other = (CacheKey) o;
        return this.tag == other.tag
            && Double.compare(this.weight, other.weight) == 0
            && Objects.equals(this.items, other.items)
            && Objects.equals(this.label, other.label)
            && Objects.equals(this.id, other.id);
    }
}
