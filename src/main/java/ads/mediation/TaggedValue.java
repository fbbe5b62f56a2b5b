/*
 * Holds an int together with a kind code fixed at construction. The kind decides which setter
 * accept() pushes the int into, and whether toString() renders it as four characters. Static
 * helpers unpack bytes from a packed int, and the flag methods test bits of the stored value.
 */
package ads.mediation;

import adevents.CountSetter;
import app.recipe.ads.Displayable;
import app.recipe.ads.IdSetter;
import app.recipe.ads.IndexSetter;
import app.recipe.ads.IntCarrier;
import app.recipe.ads.LevelSetter;
import app.recipe.ads.ObjectConsumer;
import app.recipe.ads.ValueProvider;

public class TaggedValue
        implements ObjectConsumer, IntCarrier, ValueProvider, Displayable
{
    // kind selects the target type that accept() hands the value to
    public final int kind;
    public int value;

    @Override
    public void accept(Object target)
    {
        int v;
        // Kinds 4 and 7 both go to setCount, 5 goes to setId, 8 to setLevel, and any other kind to
        // setIndex. A target that lacks the chosen interface throws ClassCastException.
        switch(kind)
        {
            case 4:
                v = value;
                ((CountSetter)target).setCount(v);
                break;

            case 5:
                v = value;
                ((IdSetter)target).setId(v);
                break;

            case 7:
                v = value;
                ((CountSetter)target).setCount(v);
                break;

            case 8:
                v = value;
                ((LevelSetter)target).setLevel(v);
                break;


            default:
                v = value;
                ((IndexSetter)target).setIndex(v);
                break;
        }
    }

    public TaggedValue(int initialValue, int kind)
    {
        this.kind = kind;
        // Every branch stores initialValue, so the result is the same for any kind.
        switch(kind)
        {
            case 12:
                value = initialValue;
                break;

            case 3:
                value = initialValue;
                break;

            case 9:
                value = initialValue;
                break;

            case 13:
                value = initialValue;
                break;

            case 5:
                value = initialValue;
                break;

            case 4:
                value = initialValue;
                break;

            case 7:
                value = initialValue;
                break;

            case 8:
                value = initialValue;
                break;

            case 6:
                value = initialValue;
                break;

            default:
                value = initialValue;
                break;
        }
    }

    public static int getHighByte(int packed)
    {
        // Because >> binds tighter than &, this computes (packed >> 24) & 0xFF, and the mask drops
        // the sign-extended bits. For example, packed -1 gives 255 and 0x7F000000 gives 127.
        return(packed >> 24 & 0xFF);
    }

    public TaggedValue(TaggedValue o)
    {
        // The copy always gets kind 11, whatever the source's kind is. It therefore dispatches to
        // setIndex, and toString falls back to Object.toString.
        kind = 11;
        value = o.value;
    }

    public TaggedValue(int kind)
    {
        this.kind = kind;
        // Kind 10 starts at 2; any other kind keeps Java's default of 0.
        switch(kind)
        {
            case 10:
                value = 2;
                break;

            default:
                break;
        }
    }

    @Override
    public String toString()
    {
        int v;
        String str;
        // Only kind 1 prints as characters; for example, value 0x41424344 gives "ABCD".
        switch(kind)
        {
            case 1:
                v = value;
                str = toFourCcString(v);
                break;


            default:
                str = super.toString();
                break;
        }
        return(str);
    }

    public static String toFourCcString(int v)
    {
        int highByte = v >> 24 & 0xFF;
        char first = (char)highByte;
        int secondByte = v >> 16 & 0xFF;
        char second = (char)secondByte;
        int thirdByte = v >> 8 & 0xFF;
        char third = (char)thirdByte;
        char fourth = (char)(v & 0xFF);
        StringBuilder sb = new StringBuilder(4)
                .append(first)
                .append(second)
                .append(third)
                .append(fourth);
        return(sb.toString());
    }

    @Override
    public Object getValue()
    {
        Object ret;
        switch(kind)
        {
            case 12:
                ret = Integer.valueOf(value);
                break;


            default:
                ret = Integer.valueOf(value);
                break;
        }
        return(ret);
    }

    public boolean hasFlags(int mask)
    {
        // True only when every bit of mask is set in value. Mask 0 is always true; with mask 4,
        // value 6 is true and value 3 is false.
        return(((value & mask) == mask));
    }

    public boolean hasSignBit()
    {
        // Integer.MIN_VALUE has only bit 31 set, so this is true exactly when value is negative.
        return(hasFlags(Integer.MIN_VALUE));
    }

    public boolean hasBit2Set()
    {
        return(hasFlags(4));
    }
}
