package app.shared.provider;

/**
 * Stand-in for the maker multitype SDK's item view provider type, registered in
 * oms.mmc.multitype.TypePool (no members are called on it).
 */
public abstract class ItemProvider {
}
