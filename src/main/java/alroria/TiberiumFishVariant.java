/*
 * Fish variants; TROPICAL is the only constant.
 */
package alroria;

public enum TiberiumFishVariant {
    TROPICAL
}
