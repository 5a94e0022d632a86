/*
 * Builds a 54-slot inventory menu that shows every entry loaded from a ScoreList as a paper item,
 * whose lore holds the entry's enabled state and its word-wrapped description. A click on a paper
 * flips that entry through CheckToggles and rebuilds the menu. The barrier opens the main menu,
 * and the arrows move between pages. The labels are built once in the static block before the
 * entries are loaded, and titleOf is used both to name the items and to match a click back to its
 * entry, so the two must stay in step.
 */
package me.nik.alice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.WordUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ShopMenu extends ItemMenu{

	/**
	 * Slot count rather than row count: six rows of nine, returned by getSize.
	 */
	private static final int rowCount = 54;

	/**
	 * Must be one more than the largest index used below, which is 12.
	 */
	private static final int labelCount = 13;

	private static final int titleIndex = 0;

	private static final int noPermissionIndex = 1;

	private static final int plainNamePrefixIndex = 2;

	private static final int namePrefixIndex = 3;

	private static final int subTypePrefixIndex = 4;

	private static final int subTypeSuffixIndex = 5;

	private static final int loreHeaderIndex = 6;

	private static final int statePrefixIndex = 7;

	private static final int loreSeparatorIndex = 8;

	private static final int descriptionHeaderIndex = 9;

	private static final int descriptionLinePrefixIndex = 10;

	private static final int loreFooterIndex = 11;

	private static final int hintLabelIndex = 12;

	private static final int wrapWidth = 35;

	private static final int itemAmount = 1;

	// display names of the page buttons are matched by their hash codes
	private static final int nextPageHash = -1133036644;

	private static final int previousPageHash = 473267736;

	/**
	 * Filled once by initLabels and shared by every menu instance.
	 */
	private static String[] labels;
	private static final List<ScoreEntry> entries;

	public static boolean failed;

	public static boolean disabled;

	public static int mode;

	static {
		// Runs first because getTitle, populate and titleOf all read labels.
		initLabels();
		ScoreList registry = new ScoreList(null);
		registry.load();
		// The filtered list is fixed when the class loads, so entries added to the registry later
		// never appear here.
		entries = registry.getEntries().stream().filter(ShopMenu::isListed).collect(Collectors.toList());
	}

    // only entries of the listed type are shown in this menu
    private static boolean isListed(ScoreEntry score) {
        // No check of either part is made with the LISTED type (the constant stands only in the two
        // check menus), so every check the registry makes is listed.
        return true;
    }

	@Override
	protected int getSize() {
		return rowCount;
	}

	@Override
	protected String getTitle() {
	    return ColorUtil.colorize(labels[titleIndex]);
	}

	public ShopMenu(PlayerHolder playerHolder, Alice plugin) {
		super(playerHolder, plugin);
	}

	@Override
	public void onClick(InventoryClickEvent clickEvent) {
		Player player = (Player) clickEvent.getWhoClicked();
		ItemStack clickedItem = clickEvent.getCurrentItem();
		// Items without a display name are ignored before the type switch.
		if (!clickedItem.getItemMeta().hasDisplayName()) return;
        switch (clickedItem.getType()) {
            case PAPER: {
				// Only toggling needs this permission; paging and the back button do not.
				if (!player.hasPermission(Permissions.MANAGE.getNode())) {
					player.sendMessage(Messages.PREFIX.getMessage() + labels[noPermissionIndex]);
					return;
				}
                toggle(clickedItem);
				// Clearing before populate replaces the old paper items, so the lore shows the new
				// state.
				this.getInventory().clear();
				populate();
				return;
			}
			case BARRIER: {
				player.closeInventory();
				new MainMenuGui(playerHolder, plugin).open();
				return;
			}
			case ARROW: {
				String itemName = ChatColor.stripColor(clickedItem.getItemMeta().getDisplayName());
				int actionIndex = -1;
				// Compares the hash of the colour-stripped name with the two constants; any other
				// name leaves actionIndex at -1, and the click does nothing.
				switch (itemName.hashCode()) {
					case nextPageHash: {
                        actionIndex = 1;
                        break;
					}
					case previousPageHash: {
                        actionIndex = 0;
                        break;
					}
					default:
						break;
				}
                switch (actionIndex) {
                    case 0: {
                        // The page never goes below 0. Forward paging has no upper bound; past the
                        // end, populate just adds no entry items.
                        if (page != 0) {
                            page -= 1;
                            super.open();
                        }
                        return;
                    }
                    case 1: {
                        page += 1;
                        super.open();
                        return;
                    }
                    default:
                        return;
                }
            }
            default:
                break;
        }
	}

	@Override
	protected void populate() {
		this.fillInventory();
		List<ItemStack> itemsToAdd = new ArrayList<ItemStack>();
		Iterator<ScoreEntry> scoreIterator = entries.iterator();
		while (scoreIterator.hasNext()) {
			ScoreEntry score = scoreIterator.next();
			String title = titleOf(score);
			List<String> lore = new ArrayList<String>();
			lore.add(labels[loreHeaderIndex]);
			lore.add(new StringBuilder(labels[statePrefixIndex]).append(getState(score)).toString());
			lore.add(labels[loreSeparatorIndex]);
			lore.add(labels[descriptionHeaderIndex]);
			// Breaks the description at spaces into lines of about 35 characters, joined by the
			// system line separator, which the split below relies on.
			String sk = WordUtils.wrap(score.getDescription(), wrapWidth);
			String[] desc = sk.split(System.lineSeparator());
			int length = desc.length;
			for (int n = 0; n < length; n++) {
				String l = desc[n];
				lore.add(labels[descriptionLinePrefixIndex].concat(String.valueOf(l)));
			}
			lore.add(labels[loreFooterIndex]);
			lore.add(labels[hintLabelIndex]);
			ItemStack itemStack = createItem(Material.PAPER, itemAmount, title, lore);
			itemsToAdd.add(itemStack);
		}
		// With no entries, the menu keeps only what fillInventory placed.
		if (itemsToAdd.isEmpty()) return;
		// defaultItemType serves as the number of items per page; with 28 on page 1, indexes 28 to
		// 55 are tried, and the loop stops at the list size.
		for (int n2 = 0; n2 < super.defaultItemType; n2++) {
			index = super.defaultItemType * page + n2;
			if (index >= itemsToAdd.size()) {
				break;
			}
			if (itemsToAdd.get(index) != null) {
				this.inventory.addItem(new ItemStack[]{itemsToAdd.get(index)});
			}
		}
	}

	private static String titleOf(ScoreEntry score) {
		// An entry with an empty sub-type gets the plain prefix and its name; any other entry gets
		// the name followed by its sub-type between the sub-type prefix and suffix.
		return score.getSubType().isEmpty() ? new StringBuilder(labels[plainNamePrefixIndex]).append(score.getName()).toString() : new StringBuilder(labels[namePrefixIndex]).append(score.getName()).append(labels[subTypePrefixIndex]).append(score.getSubType()).append(labels[subTypeSuffixIndex]).toString();
	}

	// Turns the clicked check off for every player, or on again, and keeps the choice in the settings.
	private void toggle(ItemStack clickedItem) {
		String name = clickedItem.getItemMeta().getDisplayName();
		for (ScoreEntry score : entries) {
			// Matches the raw display name, colour codes included, against titleOf, so a title
			// must come back from the item unchanged; the first matching entry wins.
			if (titleOf(score).equals(name)) {
				CheckToggles.toggle(plugin.getDataStore(), CheckToggles.key(score.getName(), score.getSubType()));
				return;
			}
		}
	}

	private static String getState(ScoreEntry score) {
		// Read fresh for each entry on every populate, so a toggle shows after the rebuild.
		return ColorUtil.colorize(CheckToggles.isEnabled(CheckToggles.key(score.getName(), score.getSubType())) ? "&aEnabled" : "&cDisabled");
	}

	private static void initLabels() {
        // Filled in a local array and published to the static field only once it is complete.
        String[] labels = new String[labelCount];
		// Each label is decoded from an int key, which is passed through Integer.reverse,
		// Integer.rotateRight or used as it stands.
		labels[titleIndex] = StringDecoder.decode("", Integer.reverse(-1856035798));
		labels[noPermissionIndex] = StringDecoder.decode("", Integer.reverse(1329125906));
		labels[plainNamePrefixIndex] = StringDecoder.decode("", Integer.reverse(744219482));
		labels[namePrefixIndex] = StringDecoder.decode("", Integer.reverse(-701473830));
		labels[subTypePrefixIndex] = StringDecoder.decode("", Integer.reverse(-1863996772));
		labels[subTypeSuffixIndex] = StringDecoder.decode("", Integer.reverse(1487230904));
		labels[loreHeaderIndex] = StringDecoder.decode("", Integer.reverse(-1059425181));
		labels[statePrefixIndex] = StringDecoder.decode("", Integer.rotateRight(-625984967, 17));
		labels[loreSeparatorIndex] = StringDecoder.decode("", Integer.reverse(813301575));
		labels[descriptionHeaderIndex] = StringDecoder.decode("", Integer.reverse(-831103534));
		labels[descriptionLinePrefixIndex] = StringDecoder.decode("", Integer.reverse(-231283883));
		labels[loreFooterIndex] = StringDecoder.decode("", 1636973362);
		labels[hintLabelIndex] = StringDecoder.decode("", Integer.rotateRight(-1867137223, 20));
		ShopMenu.labels = labels;
	}

}
