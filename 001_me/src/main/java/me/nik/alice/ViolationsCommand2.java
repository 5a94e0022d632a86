/*
 * Implements a subcommand that reports a named player's violation counts to the command sender.
 * Two static blocks assign the index fields, and then initMessages builds the messages array,
 * which the getters and execute read by index. execute looks up the player from the second
 * argument and sends one of three replies: an invalid-player message, a no-violations message, or
 * a VIOLATIONS template. That template has its placeholders replaced by the prefix, the movement,
 * world and combat counts, and a joined list of checks that have violations. The static disabled
 * flag is checked first throughout; while it is set, getName, getDescription, getUsage and
 * getPermission return null, and execute sends nothing.
 */
package me.nik.alice;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import me.nik.alice.api.custom.CheckData;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ViolationsCommand2 extends SubCommand {
    public static boolean disabled;
    public static int state;
    public static boolean showDetails;

    /**
     * The small values are slots in messages (0 to 11) or positions in the command arguments. The
     * large values are passed to StringDecoder.decode. Some fields declared here are never
     * assigned and keep the default 0.
     */
    private static int movementLabelIndex ;
    private static int combatLabelIndex  ;
    private static int worldLabelIndex     ;
    private static int violationsLabelIndex  ;
    private static int movementPlaceholderIndex  ;
    private static int placeholderIndex     ;
    private static int playerLabelIndex  ;
    private static int totalLabelIndex ;
    
    private static int worldPlaceholderIndex  ;
    private static int nameIndex   ;
    private static int usageIndex  ;
    private static int descriptionIndex   ;
    private static int usageMessageIndex  ;
    private static int playerNameIndex   ;
    private static int noDataIndex  ;
    private static int noViolationsIndex   ;
    private static int messageCount        ;
    private static int headerIndex        ;
    private static int separatorIndex  ;
    private static int spacerIndex       ;
    
    private static int colorIndex    ;
    private static int footerIndex   ;
    private static int lineSuffixIndex  ;
    private static int emptyIndex    ;
    
    private static int sendIndex    ;
    static{
    	// This block runs before the one at the end of the class, because static initializers run
    	// in textual order.
    	movementLabelIndex = 9;
        combatLabelIndex   = 7;
        worldLabelIndex    = 0x68B0461E;
        violationsLabelIndex = 6;
        movementPlaceholderIndex = 7;
        colorIndex       = 5;
    }
    
    private final Alice plugin;
    
    private static int playerOnly  ;
    private static int targetArgIndex   ;
    private static int valueIndex   ;

	@Override
    protected String getName()
    {
    	if(disabled)
    	{
    		return null;
    	}
        // nameIndex is never assigned, so it is 0 and reads the slot that initMessages fills
        // through headerIndex.
        return messages[nameIndex];
    }

    @Override
    protected String getDescription()
    {
        if(disabled ||  disabled)
        {
            return null;
        }
        return messages[descriptionIndex];
    }
    
    @Override
    protected String getUsage()
    {
        if(disabled || disabled)
        {
            return null;
        }
        return Permissions.VIOLATIONS.getUsage();
    }


    @Override
    protected boolean isPlayerOnly()
    {
        // playerOnly is set to 1, so this returns true even when disabled is false.
        return disabled || playerOnly != 0;
    }

    @Override
    protected String getPermission()
    {
        return disabled ||  disabled ? null : messages[usageMessageIndex];
    }
    
    @Override
    protected List tabComplete(CommandSender sender, String[] args)
    {
    	// Never returns while state is 1 or 2
    	if(!disabled && (state == 1 || state == 2))
    	{
    		while (true)
    		{
    		}
    	}
        return null;
    }
    
    
    private static int joinIndex  ;
    private static int suffixIndex   ;
    private static int listIndex     ;
    private static int hoverIndex    ;
    private static int hintIndex ;
    private static int replaceIndex  ;
    private static int prefixIndex  ;
    private static int rankIndex    ;
    private static int aliasIndex   ;
    private static int titleIndex ;
    private static int tailIndex  ;
    private static int helpIndex    ;
    
    private static int allowAll   ;
    private static int countViolations   ;
    
    private static int permissionLevel    ;

    public ViolationsCommand2(Alice plugin)
    {
        // Kept so that execute can check the task registry for the target player.
        this.plugin = plugin;
        // Never returns while state is between 1 and 5
        if (state >= 1 && state <= 5)
        {
            while (true)
            {
            }
        }
    }

    /**
     * Built once, at the end of static initialization; every getter and execute index into it.
     */
    private static String[] messages;

    @Override
    protected int getMaxArgs()
    {
        // permissionLevel is 2, so at most two arguments are allowed while enabled.
        return disabled ? 979670910 : permissionLevel;
    }

    /**
     * This is the filter for the listed checks. With countViolations = 1 and allowAll = 0, a check
     * with 3 violations passes (3 != 0, countViolations != 0), while a check with 0 violations
     * fails (allowAll is 0).
     */
    private static boolean hasViolations(CheckData data) {
    	if (disabled) {
    		return false;
    	}
    	if (disabled || disabled) {
    		return false;
    	}
    	return data.getViolations() != 0 ? (disabled || disabled) || (countViolations != 0)
    			: disabled || (allowAll != 0);
    }

    /**
     * Must run after both static blocks, because it reads messageCount and index fields set in
     * each. Tracing the values, the twelve assignments cover slots 0 through 11 exactly once. For
     * example, aliasIndex 4 fills the slot read through noViolationsIndex 4, and spacerIndex 11
     * fills the slot read through joinIndex 11.
     */
    private static void initMessages()
    {
    	if (disabled) {
    		return;
    	}
        String[] array = new String[messageCount];
        array[headerIndex] = StringDecoder.decode("", titleIndex);
        array[playerLabelIndex] = StringDecoder.decode("", helpIndex);
        array[noDataIndex] = StringDecoder.decode("", suffixIndex);
        array[usageIndex] = StringDecoder.decode("", tailIndex);
        array[aliasIndex] = StringDecoder.decode("", rankIndex);
        array[colorIndex] = StringDecoder.decode("", worldLabelIndex);
        array[violationsLabelIndex] = StringDecoder.decode("", hoverIndex);
        array[combatLabelIndex] = StringDecoder.decode("", hintIndex);
        array[totalLabelIndex] = StringDecoder.decode("", replaceIndex);
        array[emptyIndex] = StringDecoder.decode("", listIndex);
        array[separatorIndex] = StringDecoder.decode("", prefixIndex);
        array[spacerIndex] = StringDecoder.decode("", footerIndex);
        messages = array;
    }

    @Override
    protected void execute(final CommandSender sender, final String[] array) {
    	if (disabled) {
    		return;
    	}
    	if (disabled) {
    		return;
    	}
    	if (disabled) {
    		return;
    	}
    	// targetArgIndex is 1. An array with fewer than two elements makes this throw
    	// ArrayIndexOutOfBoundsException.
    	final Player player = Bukkit.getPlayer(array[targetArgIndex]);
    	if (player == null) {
    		if (disabled || disabled || disabled) {
    			return;
    		}
    		// messages[3] in the invalid-player text is replaced by the same argument, since
    		// valueIndex is also 1.
    		sender.sendMessage(Messages.INVALID_PLAYER.getMessage().replace(messages[playerNameIndex], array[valueIndex]));
    	} else if (!disabled) {
    		if (Alice.getAPI().getTotalViolations(player) == 0) {
    			if (disabled || disabled || disabled) {
    				return;
    			}
    			sender.sendMessage(Messages.PREFIX.getMessage() + messages[noViolationsIndex]);
    			if (disabled || disabled || disabled) {
    				return;
    			}
    		} else if (!disabled) {
    			// When the registry holds no data for the player, no reply is sent at all.
    			if (plugin.getTaskRegistry().getData(player) == null) {
    				if (disabled || disabled) {
    					return;
    				}
    			} else if (!disabled) {
    				final List<String> list = new LinkedList<String>();
    				if (disabled || disabled || disabled) {
    					return;
    				}
    				// Each entry is the full check name, the slot 11 separator and the count, kept
    				// in stream order.
    				Alice.getAPI().getCheckData(player).stream().filter(ViolationsCommand2::hasViolations)
    						.forEach(checkData -> {
    							if (disabled) {
    								return;
    							}
    							list.add(checkData.getFullCheckName() + messages[joinIndex]
    									+ checkData.getViolations());
    						});
    				if (disabled || disabled || disabled) {
    					return;
    				}
    				final StringBuilder sb = new StringBuilder();
    				if (!disabled) {
    					if (disabled || disabled) {
    						return;
    					}
    					final Iterator<String> iterator = list.iterator();
    					if (!disabled && !disabled) {
    						// The builder is filled first, and the reply is sent only once the
    						// iterator is exhausted. This means sb holds every entry when its
    						// placeholder (slot 10) is replaced.
    						while (!disabled) {
    							if (!iterator.hasNext()) {
    								if (!disabled) {
    									// The replacements are applied in order: slot 6 gets the
    									// prefix, 7 the movement count, 8 the world count, 9 the
    									// combat count and 10 the joined list.
    									sender.sendMessage(
    											Messages.VIOLATIONS.getMessage()
    													.replace(messages[placeholderIndex],
    															Messages.PREFIX.getMessage())
    													.replace(messages[movementPlaceholderIndex],
    															String.valueOf(Alice.getAPI()
    																	.getMovementViolations(player)))
    													.replace(messages[worldPlaceholderIndex],
    															String.valueOf(Alice.getAPI()
    																	.getWorldViolations(player)))
    													.replace(messages[movementLabelIndex],
    															String.valueOf(Alice.getAPI()
    																	.getCombatViolations(player)))
    													.replace(messages[sendIndex],
    															sb.toString()));
    									if (disabled || disabled || disabled) {
    										return;
    									}
    								}
    								return;
    							}
    							final String s = iterator.next();
    							if (!disabled) {
    								if (disabled) {
    									return;
    								}
    								// Each entry has its color codes applied and is followed by
    								// the slot 5 string, so the last entry also ends with it.
    								sb.append(ColorUtil.colorize(s)).append(messages[lineSuffixIndex]);
    								if (disabled || disabled) {
    									return;
    								}
    								// With showDetails false, the loop moves on to the next entry.
    								if (!showDetails) {
    									continue;
    								}
    								if (disabled || disabled) {
    									return;
    								}
    								throw null;
    							}
    							return;
    						}
    					}
    				}
    			}
    		}
    	}
    }

	static {
		usageMessageIndex = 2;
		
		sendIndex = 10;

		headerIndex = 0;

		joinIndex = 11;

		messageCount = 12;

		suffixIndex = 0xB0FB380C;

		emptyIndex = 9;

		lineSuffixIndex = 5;

		prefixIndex = 0x296BC55A;

		rankIndex = 0x2266EC8A;

		noViolationsIndex = 4;

		footerIndex = 0x52A01D34;

		valueIndex = 1;

		noDataIndex = 2;

		listIndex = 0x16417B73;

		hintIndex = 0xC55BE82D;

		helpIndex = 0xBD98FAEA;

		tailIndex = 0xAF623951;

		descriptionIndex = 1;

		targetArgIndex = 1;

		hoverIndex = 0xAAE56C1E;

		titleIndex = 0x7FB0EFCC;

		separatorIndex = 10;

		aliasIndex = 4;

		permissionLevel = 2;

		spacerIndex = 11;

		countViolations = 1;

		totalLabelIndex = 8;

		playerNameIndex = 3;

		allowAll = 0;

		playerOnly = 1;

		placeholderIndex = 6;

		worldPlaceholderIndex = 8;

		usageIndex = 3;

		playerLabelIndex = 1;

		replaceIndex = 0xF8E238B0;

	        // Called last, so that every index read by initMessages has already been assigned.
	        initMessages();
	}
}
