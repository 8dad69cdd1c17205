// A stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this project's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title; fraction is how selected it is, 0 (not) to 1 (selected), moving with the pager. */
public interface IPagerTitleView {
    void onSelectedFraction(float fraction);
}
