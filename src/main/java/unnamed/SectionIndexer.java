package unnamed;

/** What QuickScrollGridView shows for a touched item and where it scrolls the grid to. */
public interface SectionIndexer {
	String getIndicatorText(int position, int numColumns);

	int getScrollPosition(int position, int numColumns);
}
