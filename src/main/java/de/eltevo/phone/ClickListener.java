/*
 * Drives an in-game phone menu and a small coin economy: one inventory-click handler routes each
 * click by the open view's title to warps, ender chest, crafting, a potion shop, an item shop and
 * player-to-player transfers. A block-break handler pays coins for certain blocks, and an interact
 * handler runs the phone command or spawns an iron golem from a named item. Balances live in one
 * YAML configuration loaded from plugins/Phone/accounts.yml, keyed by player name, shared by all
 * three handlers and saved to disk after each change. Prices, rewards, warp titles and transfer
 * amounts are read from the plugin configuration at the moment they are needed. A transfer takes
 * two clicks in order: a head in the player list stores the recipient, then an amount paper moves
 * the coins.
 */
package de.eltevo.phone;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffectType;

/**
 * Keeps balances, reusable menu items and pending transfer targets in fields, so state set while
 * one event is handled is seen by later events of any player.
 */
public class ClickListener implements Listener{
    /**
     * Relative path, so the file is resolved against the server's working directory, inside the
     * plugins/Phone folder.
     */
    File accountsFile = new File("plugins/Phone", "accounts.yml");
    /**
     * Loaded once when the listener is created; from then on every balance read uses this
     * in-memory copy, and each write is followed by a save so the file keeps up with it. A player
     * with no entry reads as 0.0, because getDouble falls back to zero for a missing path.
     */
    FileConfiguration accounts = YamlConfiguration.loadConfiguration(accountsFile);
    /**
     * Scratch lore for the potion menu; it is cleared before each potion's lines are added, so one
     * list serves all seven items in turn.
     */
    ArrayList<String> potionlore = new ArrayList<>();
    /**
     * Scratch lore for the item shop, holding a single price line per item; cleared before each
     * item is built.
     */
    ArrayList<String> amazonlore = new ArrayList<>();
    /**
     * Scratch lore for the account button shown when a player returns to the phone; it holds one
     * line with the current balance.
     */
    ArrayList<String> kontolore = new ArrayList<>();
    /**
     * Account button shown after a home click; its name and lore are rewritten each time it is
     * used, so the balance it shows matches the account at that moment.
     */
    ItemStack konto2 = new ItemStack(Material.GOLD_INGOT);
    /**
     * Red concrete "Homescreen" item; every submenu that offers a way back places this stack, and
     * each handler recognises it only by its RED_CONCRETE type.
     */
    ItemStack homebutton;
    /**
     * Named iron block that the shop hands out and the interact handler turns into a golem; both
     * sides recognise it by the display name set on it.
     */
    ItemStack irongolem;
    /**
     * Main phone menu, rebuilt at the start of each click; the home branches put the account
     * button into slot 13 of this inventory and reopen it.
     */
    Inventory phone;
    /**
     * Transfer amount menu, built when a head is chosen in the player list.
     */
    Inventory auswahl;
    /**
     * Pending transfers: the paying player's name maps to the chosen recipient. The player list
     * writes an entry and the amount menu reads it; a later pick by the same payer replaces it.
     */
    HashMap<String, Player> clients = new HashMap<>();



    /**
     * Handles every inventory click. It first rebuilds the shared golem, home and phone items,
     * then picks a branch by the exact title of the open view: phone, warps, potions, shop, player
     * list or amount. Each branch cancels the click so menu items cannot be moved, then acts on
     * what was clicked, matched by item type or display name.
     */
    @EventHandler
    public void onClickINV(InventoryClickEvent click){
        // Inventory clicks come from human entities, and here the clicker is treated as a player
        // for commands, messages and the account key.
        Player p = (Player) click.getWhoClicked();
        //Nullcheck
        if(click.getCurrentItem() == null){return;}

       //Create irongolem itemstack
        irongolem = new ItemStack(Material.IRON_BLOCK);
        // Built before the title dispatch because the shop branch gives this exact stack to a
        // buyer; setting it here means the field is never still unset when a golem is bought.
        ItemMeta golemmeta = irongolem.getItemMeta();
        golemmeta.setDisplayName("§6Irongolem");
        irongolem.setItemMeta(golemmeta);
        //Home Button
        homebutton = new ItemStack(Material.RED_CONCRETE);
        // The home button gets a gold "Homescreen" name, but the handlers compare only its
        // material, so renaming it does not affect navigation.
        ItemMeta homemeta = homebutton.getItemMeta();
        homemeta.setDisplayName("§6Homescreen");
        homebutton.setItemMeta(homemeta);
//Phone inventory
        ArrayList<String> lore = new ArrayList<>();
        // Fresh 27-slot phone on each click. Slot layout: 3 potions, 5 warps, 10 ender chest, 11
        // shop, 13 account, 15 clock, 16 crafting table, 21 transfer. The phone branch below
        // dispatches on these materials, so a new icon needs a material not already used here.
        phone = Bukkit.createInventory(null, 27, "§6Phone");

        //Warps
        ItemStack knopf1 = new ItemStack(Material.COMPASS);
        ItemMeta knopfmeta1 = knopf1.getItemMeta();
        knopfmeta1.setDisplayName("Warps");
        knopf1.setItemMeta(knopfmeta1);
        phone.setItem(5, knopf1);

        //Account
        ItemStack Konto = new ItemStack(Material.GOLD_INGOT);
        ItemMeta Kontometa = Konto.getItemMeta();
        Kontometa.setDisplayName("Your Account");
        // Balance of the clicking player, for example 42.5 becomes the lore "Your money: 42.5";
        // with no account entry it reads 0.0.
        double account = accounts.getDouble(p.getName());
        lore.clear();
        lore.add("Your money: " + account);
        Kontometa.setLore(lore);
        Konto.setItemMeta(Kontometa);
        phone.setItem(13, Konto);

        //Enderchest
        ItemStack ec = new ItemStack(Material.ENDER_CHEST);
        ItemMeta ecmeta = ec.getItemMeta();
        ecmeta.setDisplayName("Ender Chest");
        ec.setItemMeta(ecmeta);
        phone.setItem(10, ec);

        //CraftingTable
        ItemStack workbench = new ItemStack(Material.CRAFTING_TABLE);
        ItemMeta workmeta = workbench.getItemMeta();
        workmeta.setDisplayName("Crafting Table");
        workbench.setItemMeta(workmeta);
        phone.setItem(16, workbench);

        //Potions
        ItemStack potions = new ItemStack(Material.POTION);
        ItemMeta potionsmeta = potions.getItemMeta();
        potionsmeta.setDisplayName("Potion- Effects");
        potions.setItemMeta(potionsmeta);
        phone.setItem(3, potions);

        //Shop
        ItemStack kiste = new ItemStack(Material.CHEST);
        ItemMeta kistemeta = kiste.getItemMeta();
        kistemeta.setDisplayName("Amazon");
        kiste.setItemMeta(kistemeta);
        phone.setItem(11, kiste);

        //Transfer money
        ItemStack transfer = new ItemStack(Material.PAPER);
        ItemMeta transmeta = transfer.getItemMeta();
        transmeta.setDisplayName("Transfer money");
        transfer.setItemMeta(transmeta);
        phone.setItem(21, transfer);

        //Clock
        ItemStack clock = new ItemStack(Material.CLOCK);
        // The clock has no name and no branch of its own below, so clicking it only cancels the
        // click.
        phone.setItem(15, clock);



            // Titles must equal those passed to createInventory character for character, colour
            // prefix included; changing a menu's title in one place without the other stops its
            // clicks from being handled.
            if (click.getView().getTitle().equals("§6Phone")) {
                // Cancelling keeps the icons in the menu; without it the player could pick them
                // up.
                click.setCancelled(true);

                // Compass opens the warps menu, built fresh with home, spawn, up to ten configured
                // warps and a back button in slot 22.
                if (click.getCurrentItem().getType() == Material.COMPASS) {
                    //Open Inventory
                    Inventory phonewarps= Bukkit.createInventory(null, 27, "§6Warps");
                    // Slot 22 is set before any addItem call, so enabled warps never land there.
                    phonewarps.setItem(22, homebutton);
                    //home
                    ItemStack bed = new ItemStack(Material.BLUE_BED);
                    ItemMeta bedmeta = bed.getItemMeta();
                    bedmeta.setDisplayName("Home");
                    bed.setItemMeta(bedmeta);

                    //spawn
                    ItemStack grassblock = new ItemStack(Material.GRASS_BLOCK);
                    ItemMeta grassmeta = grassblock.getItemMeta();
                    grassmeta.setDisplayName("Spawn");
                    grassblock.setItemMeta(grassmeta);

                    //Warp1
                    String name1 = Phone.INSTANCE.getConfig().getString("Warp1title");
                    ItemStack warp1 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp1 = warp1.getItemMeta();
                    mwarp1.setDisplayName(name1);
                    warp1.setItemMeta(mwarp1);

                    //Warp2
                    String name2 = Phone.INSTANCE.getConfig().getString("Warp2title");
                    ItemStack warp2 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp2 = warp2.getItemMeta();
                    mwarp2.setDisplayName(name2);
                    warp2.setItemMeta(mwarp2);

                    //Warp3
                    String name3 = Phone.INSTANCE.getConfig().getString("Warp3title");
                    ItemStack warp3 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp3 = warp3.getItemMeta();
                    mwarp3.setDisplayName(name3);
                    warp3.setItemMeta(mwarp3);

                    //Warp4
                    String name4 = Phone.INSTANCE.getConfig().getString("Warp4title");
                    ItemStack warp4 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp4 = warp4.getItemMeta();
                    mwarp4.setDisplayName(name4);
                    warp4.setItemMeta(mwarp4);

                    //Warp5
                    String name5 = Phone.INSTANCE.getConfig().getString("Warp5title");
                    ItemStack warp5 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp5 = warp5.getItemMeta();
                    mwarp5.setDisplayName(name5);
                    warp5.setItemMeta(mwarp5);

                    //Warp6
                    String name6 = Phone.INSTANCE.getConfig().getString("Warp6title");
                    ItemStack warp6 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp6 = warp6.getItemMeta();
                    mwarp6.setDisplayName(name6);
                    warp6.setItemMeta(mwarp6);

                    //Warp7
                    String name7 = Phone.INSTANCE.getConfig().getString("Warp7title");
                    ItemStack warp7 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp7 = warp7.getItemMeta();
                    mwarp7.setDisplayName(name7);
                    warp7.setItemMeta(mwarp7);

                    //Warp8
                    String name8 = Phone.INSTANCE.getConfig().getString("Warp8title");
                    ItemStack warp8 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp8 = warp8.getItemMeta();
                    mwarp8.setDisplayName(name8);
                    warp8.setItemMeta(mwarp8);

                    //Warp9
                    String name9 = Phone.INSTANCE.getConfig().getString("Warp9title");
                    ItemStack warp9 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp9 = warp9.getItemMeta();
                    mwarp9.setDisplayName(name9);
                    warp9.setItemMeta(mwarp9);

                    //Warp10
                    String name10 = Phone.INSTANCE.getConfig().getString("Warp10title");
                    ItemStack warp10 = new ItemStack(Material.ENDER_EYE);
                    ItemMeta mwarp10 = warp10.getItemMeta();
                    mwarp10.setDisplayName(name10);
                    warp10.setItemMeta(mwarp10);


                   //getAllow
                    String allow1 = Phone.INSTANCE.getConfig().getString("Warp1");
                    // Each WarpN key is read as a string and only the text "true", in any letter
                    // case, shows that warp; getString returns null for a missing key.
                    String allow2 = Phone.INSTANCE.getConfig().getString("Warp2");
                    String allow3 = Phone.INSTANCE.getConfig().getString("Warp3");
                    String allow4 = Phone.INSTANCE.getConfig().getString("Warp4");
                    String allow5 = Phone.INSTANCE.getConfig().getString("Warp5");
                    String allow6 = Phone.INSTANCE.getConfig().getString("Warp6");
                    String allow7 = Phone.INSTANCE.getConfig().getString("Warp7");
                    String allow8 = Phone.INSTANCE.getConfig().getString("Warp8");
                    String allow9 = Phone.INSTANCE.getConfig().getString("Warp9");
                    String allow10 = Phone.INSTANCE.getConfig().getString("Warp10");



                    // Home and spawn take fixed slots 12 and 14 before the warps are added, so
                    // addItem flows around them.
                    phonewarps.setItem(12, bed);
                    phonewarps.setItem(14, grassblock);
                    //ADD WARPS TO INVENTORY
                    if(allow1.equalsIgnoreCase("true")) {
                        // addItem uses the first empty slot, so enabled warps fill slots 0, 1, 2
                        // and so on in order; with all ten enabled they take slots 0 to 9.
                        phonewarps.addItem(warp1);
                    }
                    if(allow2.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp2);
                    }
                    if(allow3.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp3);
                    }
                    if(allow4.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp4);
                    }
                    if(allow5.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp5);
                    }
                    if(allow6.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp6);
                    }
                    if(allow7.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp7);
                    }
                    if(allow8.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp8);
                    }
                    if(allow9.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp9);
                    }
                    if(allow10.equalsIgnoreCase("true")) {
                        phonewarps.addItem(warp10);
                    }



                    // The warps menu opens in place of the phone; its clicks are handled by the
                    // warps branch.
                    p.openInventory(phonewarps);

                }//ENDERCHEST
                else if (click.getCurrentItem().getType() == Material.ENDER_CHEST) {
                    // Opens the player's own ender chest inventory, so items moved there stay in
                    // it as in a real ender chest.
                    p.openInventory(p.getEnderChest());
                }//CRAFTING TABLE
                else if (click.getCurrentItem().getType() == Material.CRAFTING_TABLE) {
                    // A null location with force set to true opens a crafting grid at the player
                    // without needing a real table.
                    p.openWorkbench(null, true);
                } //POTIONS
                else if (click.getCurrentItem().getType() == Material.POTION) {
                    // Nine-slot potion menu: seven potions fill slots 0 to 6 through addItem and
                    // the back button sits in slot 8.
                    Inventory potionshop = Bukkit.createInventory(null, 9, "§6Potions");
                    //getPrice

                    double speed = Phone.INSTANCE.getConfig().getDouble("speedprice");
                    // Keys mix "price" and "prize" spellings; the purchase code below reads the
                    // same keys, so both must match the configuration exactly.
                    double jump = Phone.INSTANCE.getConfig().getDouble("jumpprice");
                    double haste = Phone.INSTANCE.getConfig().getDouble("hasteprize");
                    double resist = Phone.INSTANCE.getConfig().getDouble("resistanceprize");
                    double slowfall = Phone.INSTANCE.getConfig().getDouble("slowfallingprize");
                    double heal = Phone.INSTANCE.getConfig().getDouble("healprice");
                    double feed = Phone.INSTANCE.getConfig().getDouble("feedprice");


                    //BACK BUTTON
                    potionshop.setItem(8, homebutton);

                    // Each potion shows two lore lines, duration then price as String.valueOf of
                    // the double, so a configured 50 shows as "50.0". Purchases are matched by
                    // display name, so the name here must equal the one tested in the potions
                    // branch.
                    ItemStack p1 = new ItemStack(Material.SPLASH_POTION);
                    ItemMeta meta1 = p1.getItemMeta();
                    // The shared list still holds the previous potion's lines, so it is emptied
                    // first.
                    potionlore.clear();
                    potionlore.add("2 minutes");
                    potionlore.add(String.valueOf(speed));
                    meta1.setDisplayName("Speed II");
                    meta1.setLore(potionlore);
                    p1.setItemMeta(meta1);
                    potionshop.addItem(p1);

                    ItemStack p2 = new ItemStack(Material.SPLASH_POTION);
                    ItemMeta meta2 = p2.getItemMeta();
                    potionlore.clear();
                    potionlore.add("2 minutes");
                    potionlore.add(String.valueOf(jump));
                    meta2.setDisplayName("Jump Boost III");
                    meta2.setLore(potionlore);
                    p2.setItemMeta(meta2);
                    potionshop.addItem(p2);

                    ItemStack p3 = new ItemStack(Material.SPLASH_POTION);
                    ItemMeta meta3 = p3.getItemMeta();
                    potionlore.clear();
                    potionlore.add("2 minutes");
                    potionlore.add(String.valueOf(haste));
                    meta3.setDisplayName("Haste III");
                    meta3.setLore(potionlore);
                    p3.setItemMeta(meta3);
                    potionshop.addItem(p3);

                    ItemStack p4 = new ItemStack(Material.SPLASH_POTION);
                    ItemMeta meta4 = p4.getItemMeta();
                    potionlore.clear();
                    potionlore.add("2 minutes");
                    potionlore.add(String.valueOf(resist));
                    meta4.setDisplayName("Resistance V");
                    meta4.setLore(potionlore);
                    p4.setItemMeta(meta4);
                    potionshop.addItem(p4);

                    ItemStack p5 = new ItemStack(Material.SPLASH_POTION);
                    ItemMeta meta5 = p5.getItemMeta();
                    potionlore.clear();
                    potionlore.add("2 minutes");
                    potionlore.add(String.valueOf(slowfall));
                    meta5.setDisplayName("Slow Falling I");
                    meta5.setLore(potionlore);
                    p5.setItemMeta(meta5);
                    potionshop.addItem(p5);

                    ItemStack p6 = new ItemStack(Material.SPLASH_POTION);
                    ItemMeta meta6 = p6.getItemMeta();
                    potionlore.clear();
                    // Heal and feed take effect at once, so their lore says "Instant" instead of a
                    // duration.
                    potionlore.add("Instant");
                    potionlore.add(String.valueOf(heal));
                    meta6.setDisplayName("Heal");
                    meta6.setLore(potionlore);
                    p6.setItemMeta(meta6);
                    potionshop.addItem(p6);

                    ItemStack p7 = new ItemStack(Material.SPLASH_POTION);
                    ItemMeta meta7 = p7.getItemMeta();
                    potionlore.clear();
                    potionlore.add("Instant");
                    potionlore.add(String.valueOf(feed));
                    meta7.setDisplayName("Feed");
                    meta7.setLore(potionlore);
                    p7.setItemMeta(meta7);
                    potionshop.addItem(p7);


                    // Opens the potion menu; its clicks go to the potions branch.
                    p.openInventory(potionshop);

                }
                //SHOP
                else if (click.getCurrentItem().getType().equals(Material.CHEST)) {

                    // The shop view's title has no colour prefix and must match the shop branch's
                    // title test. It lists 18 goods plus the back button, 19 of its 27 slots.
                    Inventory amazon = Bukkit.createInventory(null, 27, "Amazon");

                   //OAKLOG
                    ItemStack oaklog = new ItemStack(Material.OAK_LOG);
                    // The single lore line is the configured price; the purchase branch reads the
                    // same key again when charging.
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("oaklogprice")));
                    ItemMeta logmeta = oaklog.getItemMeta();
                    logmeta.setLore(amazonlore);
                    oaklog.setItemMeta(logmeta);
                    amazon.addItem(oaklog);

                    //COBBLE
                    ItemStack cobble = new ItemStack(Material.COBBLESTONE);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("cobbleprice")));
                    ItemMeta cobblemeta = oaklog.getItemMeta();
                    cobblemeta.setLore(amazonlore);
                    cobble.setItemMeta(cobblemeta);
                    amazon.addItem(cobble);

                    //VINE
                    ItemStack vine = new ItemStack(Material.VINE);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("vineprice")));
                    ItemMeta vinemeta = oaklog.getItemMeta();
                    vinemeta.setLore(amazonlore);
                    vine.setItemMeta(vinemeta);
                    amazon.addItem(vine);

                    //DIAMOND
                    ItemStack diamond = new ItemStack(Material.DIAMOND);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("diaprice")));
                    ItemMeta diamondmeta = oaklog.getItemMeta();
                    diamondmeta.setLore(amazonlore);
                    diamond.setItemMeta(diamondmeta);
                    amazon.addItem(diamond);

                    //GOLD
                    ItemStack gold = new ItemStack(Material.GOLD_INGOT);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("goldprice")));
                    ItemMeta goldmeta = oaklog.getItemMeta();
                    goldmeta.setLore(amazonlore);
                    gold.setItemMeta(goldmeta);
                    amazon.addItem(gold);

                    //IRON
                    ItemStack ironingot = new ItemStack(Material.IRON_INGOT);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("ironprice")));
                    ItemMeta ironmeta = oaklog.getItemMeta();
                    ironmeta.setLore(amazonlore);
                    ironingot.setItemMeta(ironmeta);
                    amazon.addItem(ironingot);

                    //WOOL
                    ItemStack wool = new ItemStack(Material.WHITE_WOOL);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("woolprice")));
                    ItemMeta woolmeta = oaklog.getItemMeta();
                    woolmeta.setLore(amazonlore);
                    wool.setItemMeta(woolmeta);
                    amazon.addItem(wool);

                    //BRICKS
                    ItemStack bricks = new ItemStack(Material.BRICKS);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("brickprice")));
                    ItemMeta bricksmeta = oaklog.getItemMeta();
                    bricksmeta.setLore(amazonlore);
                    bricks.setItemMeta(bricksmeta);
                    amazon.addItem(bricks);

                    //COAL
                    ItemStack coal = new ItemStack(Material.COAL);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("coalprice")));
                    ItemMeta coalmeta = oaklog.getItemMeta();
                    coalmeta.setLore(amazonlore);
                    coal.setItemMeta(coalmeta);
                    amazon.addItem(coal);

                    //REDSTONE
                    ItemStack redstone = new ItemStack(Material.REDSTONE);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("redstoneprice")));
                    ItemMeta redstonemeta = oaklog.getItemMeta();
                    redstonemeta.setLore(amazonlore);
                    redstone.setItemMeta(redstonemeta);
                    amazon.addItem(redstone);

                    //SHIELD
                    ItemStack shield = new ItemStack(Material.SHIELD);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("shieldprice")));
                    ItemMeta shieldmeta = oaklog.getItemMeta();
                    shieldmeta.setLore(amazonlore);
                    shield.setItemMeta(shieldmeta);
                    amazon.addItem(shield);

                    //SAND
                    ItemStack sand = new ItemStack(Material.SAND);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("sandprice")));
                    ItemMeta sandmeta = oaklog.getItemMeta();
                    sandmeta.setLore(amazonlore);
                    sand.setItemMeta(sandmeta);
                    amazon.addItem(sand);

                    //GLASS
                    ItemStack glass = new ItemStack(Material.GLASS);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("glassprice")));
                    ItemMeta glassmeta = oaklog.getItemMeta();
                    glassmeta.setLore(amazonlore);
                    glass.setItemMeta(glassmeta);
                    amazon.addItem(glass);

                    //TERRACOTTA
                    ItemStack terracotta = new ItemStack(Material.BLUE_TERRACOTTA);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("terracottaprice")));
                    ItemMeta terracottameta = oaklog.getItemMeta();
                    terracottameta.setLore(amazonlore);
                    terracotta.setItemMeta(terracottameta);
                    amazon.addItem(terracotta);

                    //STONE
                    ItemStack stone = new ItemStack(Material.STONE);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("stoneprice")));
                    ItemMeta stonemeta = oaklog.getItemMeta();
                    stonemeta.setLore(amazonlore);
                    stone.setItemMeta(stonemeta);
                    amazon.addItem(stone);

                    //GOLEM
                    ItemStack portgolem = new ItemStack(Material.IRON_BLOCK);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("golemprice")));
                    ItemMeta portgolemmeta = oaklog.getItemMeta();
                    portgolemmeta.setDisplayName("Portable Golem");
                    portgolemmeta.setLore(amazonlore);
                    portgolem.setItemMeta(portgolemmeta);
                    amazon.addItem(portgolem);

                    //NAMETAG
                    ItemStack nametag = new ItemStack(Material.NAME_TAG);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("nametagprice")));
                    ItemMeta nametagmeta = oaklog.getItemMeta();
                    nametagmeta.setLore(amazonlore);
                    nametag.setItemMeta(nametagmeta);
                    amazon.addItem(nametag);

                    //EMERALD
                    ItemStack emerald = new ItemStack(Material.EMERALD);
                    amazonlore.clear();
                    amazonlore.add(String.valueOf(Phone.INSTANCE.getConfig().getDouble("emeraldprice")));
                    ItemMeta emeraldmeta = oaklog.getItemMeta();
                    emeraldmeta.setLore(amazonlore);
                    emerald.setItemMeta(emeraldmeta);
                    amazon.addItem(emerald);


                    // Added after the 18 goods, so the back button lands in the first free slot,
                    // slot 18.
                    amazon.addItem(homebutton);


                    p.openInventory(amazon);

                } //TRANSFER MONEY
                else if (click.getCurrentItem().getType().equals(Material.PAPER)) {
                    // Transfer step one: a list of online players' heads; a head click stores the
                    // recipient.
                    Inventory spielerliste = Bukkit.createInventory(null, 27, "Players");
                    // Copies the current online players, the clicker included, so a player can
                    // pick themselves.
                    ArrayList<Player> playerlist = new ArrayList<>(p.getServer().getOnlinePlayers());
                    for (int i = 0; i < playerlist.size(); i++) {
                        ItemStack playerhead = new ItemStack(Material.PLAYER_HEAD);
                        SkullMeta headowner = (SkullMeta) playerhead.getItemMeta();
                        // Setting the owner lets the Players branch read the recipient back from
                        // the clicked head; the display name is only shown to the user.
                        headowner.setOwningPlayer(playerlist.get(i));
                        headowner.setDisplayName(playerlist.get(i).getDisplayName());
                        playerhead.setItemMeta(headowner);
                        // addItem places heads in slots 0 upward; a 27-slot inventory shows at
                        // most 27 heads.
                        spielerliste.addItem(playerhead);
                        p.openInventory(spielerliste);
                    }
                }
            }
        else if (click.getView().getTitle().equals("§6Warps")) {
                // Warps view: bed runs the home command, "Spawn" runs spawn, titled eye items run
                // "warp N", and red concrete returns to the phone.
                click.setCancelled(true);
              // WARPS
                if (click.getCurrentItem().getType() == Material.BLUE_BED) {
                    // performCommand runs the command as the clicking player, so that player's
                    // permissions decide whether it succeeds.
                    p.performCommand("home");
                } else if (click.getCurrentItem().getItemMeta().getDisplayName().equals("Spawn")) {
                    p.performCommand("spawn");
                }  if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp1title"))) {
                    // The warp title tests begin a new if chain, so they are checked after the
                    // home and spawn tests as well. A missing title key yields null, and
                    // equals(null) is false, so that warp never matches.
                    p.performCommand("warp 1");
                }
               else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp2title"))) {
                    p.performCommand("warp 2");
                }
                else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp3title"))) {
                    p.performCommand("warp 3");
                }
                else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp4title"))) {
                    p.performCommand("warp 4");
                }
                else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp5title"))) {
                    p.performCommand("warp 5");
                }
                else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp6title"))) {
                    p.performCommand("warp 6");
                }
                else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp7title"))) {
                    p.performCommand("warp 7");
                }
                else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp8title"))) {
                    p.performCommand("warp 8");
                }
                else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp9title"))) {
                    p.performCommand("warp 9");
                }
                else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(Phone.INSTANCE.getConfig().getString("Warp10title"))) {
                    p.performCommand("warp 10");
                }
                else if (click.getCurrentItem().getType().equals(Material.RED_CONCRETE)) {
                    //Account
                    kontolore.clear();
                    // Rebuilds the account button from the current balance, as a purchase or
                    // transfer may have changed it since the phone was built.
                    kontolore.add("Your money: " + accounts.getDouble(p.getName()));
                    ItemMeta kmeta2 = konto2.getItemMeta();
                    kmeta2.setDisplayName("Your account:");
                    kmeta2.setLore(kontolore);
                    konto2.setItemMeta(kmeta2);
                    // Overwrites the account item the phone was built with, so slot 13 shows the
                    // "Your account:" button.
                    phone.setItem(13, konto2);
                    p.openInventory(phone);
                }
            }
            else if (click.getView().getTitle().equals("§6Potions")){
            // Potions view: each purchase reads the balance, compares it with the configured
            // price, deducts and saves, and only then applies the effect.
            click.setCancelled(true);
        //POTIONS
        if (click.getCurrentItem().getItemMeta().getDisplayName().equals("Speed II")) {
            // The balance is read from the in-memory accounts, so changes saved by earlier clicks
            // are already included.
            double money = accounts.getDouble(p.getName());
            double prize;
            // >= lets a player spend the exact balance: 30 coins with a 30 price leaves 0.0.
            if (money >= Phone.INSTANCE.getConfig().getDouble("speedprice")) {
                prize = Phone.INSTANCE.getConfig().getDouble("speedprice");
                // Deduction and save come before the effect, so the account file already holds the
                // new balance when the potion takes hold.
                accounts.set(p.getName(), money - prize);
                try {
                    accounts.save(accountsFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // 2400 ticks at 20 per second is 120 seconds, the "2 minutes" in the lore;
                // amplifier 1 is level II, matching "Speed II".
                p.addPotionEffect(PotionEffectType.SPEED.createEffect(2400, 1));
            } else {
                // Failure closes the menu before the message, so the chat line is visible.
                p.closeInventory();
                p.sendMessage("You don't have enough money!");
            }
            //Jump Boost
        } else if (click.getCurrentItem().getItemMeta().getDisplayName().equals("Jump Boost III")) {
            double money = accounts.getDouble(p.getName());
            // The price is read once into prize, and the same key is read again for the balance
            // check.
            double prize= Phone.INSTANCE.getConfig().getDouble("jumpprice");
            if (money >= Phone.INSTANCE.getConfig().getDouble("jumpprice")) {
                accounts.set(p.getName(), money - prize);
                try {
                    accounts.save(accountsFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Amplifier 2 gives level III, as named "Jump Boost III", for the same 2400 ticks.
                p.addPotionEffect(PotionEffectType.JUMP.createEffect(2400, 2));
            } else {
                p.closeInventory();
                p.sendMessage("You don't have enough money!");
            }
            //Haste
        } else if (click.getCurrentItem().getItemMeta().getDisplayName().equals("Haste III")) {
            double money = accounts.getDouble(p.getName());
            double prize= Phone.INSTANCE.getConfig().getDouble("hasteprize");
            if (money >= Phone.INSTANCE.getConfig().getDouble("hasteprize")) {
                accounts.set(p.getName(), money - prize);
                try {
                    accounts.save(accountsFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // FAST_DIGGING is the haste effect; amplifier 2 gives level III.
                p.addPotionEffect(PotionEffectType.FAST_DIGGING.createEffect(2400, 2));
            } else {
                p.closeInventory();
                p.sendMessage("You don't have enough money!");
            }
            //Resistance
        } else if (click.getCurrentItem().getItemMeta().getDisplayName().equals("Resistance V")) {
            double money = accounts.getDouble(p.getName());
            double prize= Phone.INSTANCE.getConfig().getDouble("resistanceprize");
            if (money >= Phone.INSTANCE.getConfig().getDouble("resistanceprize")) {
                accounts.set(p.getName(), money - prize);
                try {
                    accounts.save(accountsFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Amplifier 4 gives level V, matching "Resistance V".
                p.addPotionEffect(PotionEffectType.DAMAGE_RESISTANCE.createEffect(2400, 4));
            } else {
                p.closeInventory();
                p.sendMessage("You don't have enough money!");
            }
            //SlowFalling
        } else if (click.getCurrentItem().getItemMeta().getDisplayName().equals("Slow Falling I")) {
            double money = accounts.getDouble(p.getName());
            double prize= Phone.INSTANCE.getConfig().getDouble("slowfallingprize");
            if (money >= Phone.INSTANCE.getConfig().getDouble("slowfallingprize")) {
                accounts.set(p.getName(), money - prize);
                try {
                    accounts.save(accountsFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Amplifier 0 is level I, the base Slow Falling effect.
                p.addPotionEffect(PotionEffectType.SLOW_FALLING.createEffect(2400, 0));
            } else {
                p.closeInventory();
                p.sendMessage("You don't have enough money!");
            }
        }
            else if (click.getCurrentItem().getType().equals(Material.RED_CONCRETE)) {
                //Zurück
                //Account
                kontolore.clear();
                // Back button in the potion menu: same account refresh as in the warps view, then
                // the phone reopens.
                kontolore.add("Your money: " + accounts.getDouble(p.getName()));
                ItemMeta kmeta2 = konto2.getItemMeta();
                kmeta2.setDisplayName("Your account:");
                kmeta2.setLore(kontolore);
                konto2.setItemMeta(kmeta2);
                phone.setItem(13, konto2);
                p.openInventory(phone);
            }
            else if (click.getCurrentItem().getItemMeta().getDisplayName().equals("Heal")) {
                double money = accounts.getDouble(p.getName());
                // The heal price key uses the "price" spelling, unlike haste, resistance and slow
                // falling.
                double prize= Phone.INSTANCE.getConfig().getDouble("healprice");
                if (money >= Phone.INSTANCE.getConfig().getDouble("healprice")) {
                    accounts.set(p.getName(), money - prize);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Sets health to 20.0, which is ten full hearts at the default maximum.
                    p.setHealth(20.0);

                } else {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                }
            }
            else if (click.getCurrentItem().getItemMeta().getDisplayName().equals("Feed")) {
                double money = accounts.getDouble(p.getName());
                double prize= Phone.INSTANCE.getConfig().getDouble("feedprice");
                if (money >= Phone.INSTANCE.getConfig().getDouble("feedprice")) {
                    accounts.set(p.getName(), money - prize);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 20 is the game's full hunger bar.
                    p.setFoodLevel(20);

                } else {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                }
            }

        }
            else if (click.getView().getTitle().equals("Amazon")) {
            // Shop view: each good is matched by its material, charged from its configured price,
            // and delivered in a fixed amount.
            click.setCancelled(true);

               //Itemstacks
                ItemStack oaklog = new ItemStack(Material.OAK_LOG);
                // Fresh stacks on each click, carrying no shop lore; the amount is set just before
                // a stack is given.
                ItemStack cobble = new ItemStack(Material.COBBLESTONE);
                ItemStack vine = new ItemStack(Material.VINE);
                ItemStack diamond = new ItemStack(Material.DIAMOND);
                ItemStack gold = new ItemStack(Material.GOLD_INGOT);
                ItemStack ironingot = new ItemStack(Material.IRON_INGOT);
                ItemStack wool = new ItemStack(Material.WHITE_WOOL);
                ItemStack bricks = new ItemStack(Material.BRICKS);
                ItemStack coal = new ItemStack(Material.COAL);
                ItemStack redstone = new ItemStack(Material.REDSTONE);
                ItemStack shield = new ItemStack(Material.SHIELD);
                ItemStack sand = new ItemStack(Material.SAND);
                ItemStack glass = new ItemStack(Material.GLASS);
                ItemStack terracotta = new ItemStack(Material.BLUE_TERRACOTTA);
                ItemStack stone = new ItemStack(Material.STONE);
                ItemStack emeralds = new ItemStack(Material.EMERALD);
                ItemStack nametag = new ItemStack(Material.NAME_TAG);

            // Goods are matched by material only, so each shop material needs its own branch and a
            // distinct type.
            if (click.getCurrentItem().getType().equals(Material.OAK_LOG)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("oaklogprice");

                // A wallet below the price refuses the sale; an equal wallet buys and ends at 0.0.
                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    // The new balance is saved before the goods are added, so the payment is on
                    // disk whether or not the items fit.
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Bulk goods come five per purchase; diamonds, gold, iron, shields, golems,
                    // emeralds and name tags come one at a time.
                    oaklog.setAmount(5);
                    // addItem fills the player's own inventory, stacking onto matching stacks
                    // first.
                    p.getInventory().addItem(oaklog);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.COBBLESTONE)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("cobbleprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    cobble.setAmount(5);
                    p.getInventory().addItem(cobble);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.VINE)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("vineprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    vine.setAmount(5);
                    p.getInventory().addItem(vine);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.DIAMOND)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("diaprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // One diamond per purchase.
                    diamond.setAmount(1);
                    p.getInventory().addItem(diamond);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.GOLD_INGOT)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("goldprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Gold is sold one ingot at a time.
                    gold.setAmount(1);
                    p.getInventory().addItem(gold);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.IRON_INGOT)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("ironprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Iron is sold one ingot at a time.
                    ironingot.setAmount(1);
                    p.getInventory().addItem(ironingot);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.WHITE_WOOL)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("woolprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Five white wool per purchase.
                    wool.setAmount(5);
                    p.getInventory().addItem(wool);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.BRICKS)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("brickprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Five bricks per purchase.
                    bricks.setAmount(5);
                    p.getInventory().addItem(bricks);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.RED_CONCRETE)) {
                //Zurück
                //Account
                kontolore.clear();
                // Back button in the shop: refreshes the account button with the current balance,
                // then reopens the phone.
                kontolore.add("Your money: " + accounts.getDouble(p.getName()));
                ItemMeta kmeta2 = konto2.getItemMeta();
                kmeta2.setDisplayName("Your account:");
                kmeta2.setLore(kontolore);
                konto2.setItemMeta(kmeta2);
                phone.setItem(13, konto2);
                p.openInventory(phone);
            }

            else if (click.getCurrentItem().getType().equals(Material.COAL)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("coalprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Five coal per purchase.
                    coal.setAmount(5);
                    p.getInventory().addItem(coal);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.REDSTONE)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("redstoneprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Five redstone per purchase.
                    redstone.setAmount(5);
                    p.getInventory().addItem(redstone);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.SHIELD)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("shieldprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Shields are sold singly.
                    shield.setAmount(1);
                    p.getInventory().addItem(shield);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.SAND)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("sandprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Five sand per purchase.
                    sand.setAmount(5);
                    p.getInventory().addItem(sand);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.GLASS)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("glassprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Five glass per purchase.
                    glass.setAmount(5);
                    p.getInventory().addItem(glass);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.BLUE_TERRACOTTA)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("terracottaprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Five blue terracotta per purchase.
                    terracotta.setAmount(5);
                    p.getInventory().addItem(terracotta);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.STONE)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("stoneprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Five stone per purchase.
                    stone.setAmount(5);
                    p.getInventory().addItem(stone);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.IRON_BLOCK)) {
                // The displayed golem item is an iron block, so this branch handles it and
                // delivers the named stack built at the top of this method.
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("golemprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The stack is set to one so a single golem item is handed over; the interact
                    // handler spawns a golem when it is used on a block.
                    irongolem.setAmount(1);
                    p.getInventory().addItem(irongolem);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.EMERALD)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("emeraldprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Emeralds are sold one at a time.
                    emeralds.setAmount(1);
                    p.getInventory().addItem(emeralds);
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.NAME_TAG)) {
                double wallet = accounts.getDouble(p.getName());
                double price = Phone.INSTANCE.getConfig().getDouble("nametagprice");

                if (wallet < price) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                } else {
                    accounts.set(p.getName(), wallet - price);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Name tags are sold one at a time.
                    nametag.setAmount(1);
                    p.getInventory().addItem(nametag);
                }
            }
        }
        else if (click.getView().getTitle().equals("Players")) {
            // Player list view: choosing a head records the recipient and opens the amount menu.
            click.setCancelled(true);
            // Anything but a head, such as an empty slot shown as air, ends the handler.
            if(!click.getCurrentItem().getType().equals(Material.PLAYER_HEAD)) {return;}
                // The recipient is found by the head owner's name among online players and stored
                // under the payer's name for the amount step.
                clients.put(p.getName(), p.getServer().getPlayer(((SkullMeta) click.getCurrentItem().getItemMeta()).getOwningPlayer().getName()));
                // Nine-slot amount menu: up to four papers from slot 0 and the back button in slot
                // 8.
                auswahl = Bukkit.createInventory(null, 9, "Amount");
                ItemStack amount1 = new ItemStack(Material.PAPER);
                ItemMeta meta1 = amount1.getItemMeta();
                // The paper's name is the configured amount through String.valueOf, so 25 in the
                // config shows as "25.0"; the amount branch builds the same strings to match the
                // click.
                meta1.setDisplayName(String.valueOf(Phone.INSTANCE.getConfig().getDouble("amount1")));
                amount1.setItemMeta(meta1);

                ItemStack amount2 = new ItemStack(Material.PAPER);
                ItemMeta meta2 = amount2.getItemMeta();
                meta2.setDisplayName(String.valueOf(Phone.INSTANCE.getConfig().getDouble("amount2")));
                amount2.setItemMeta(meta2);

                ItemStack amount3 = new ItemStack(Material.PAPER);
                ItemMeta meta3 = amount3.getItemMeta();
                meta3.setDisplayName(String.valueOf(Phone.INSTANCE.getConfig().getDouble("amount3")));
                amount3.setItemMeta(meta3);

                ItemStack amount4 = new ItemStack(Material.PAPER);
                ItemMeta meta4 = amount4.getItemMeta();
                meta4.setDisplayName(String.valueOf(Phone.INSTANCE.getConfig().getDouble("amount4")));
                amount4.setItemMeta(meta4);

                // addItem puts the papers in slots 0 to 3; two equal amounts give similar papers,
                // which addItem stacks into one slot.
                auswahl.addItem(amount1, amount2, amount3, amount4);
                // Back button at slot 8, handled by the amount branch's red concrete case.
                auswahl.setItem(8, homebutton);

                // Opens the amount menu; its clicks complete the transfer in the amount branch.
                p.openInventory(auswahl);
            }

        else if (click.getView().getTitle().equals("Amount")) {
           click.setCancelled(true);
            // Recipient saved by the player list step under this payer's name.
            Player client = clients.get(p.getName());
            // Payer's balance read once and used for every amount check below.
            double wallet=accounts.getDouble(p.getName());

            // Formatted exactly like the paper names, so a click on the paper for amount1 matches
            // a1.
            String a1 = String.valueOf(Phone.INSTANCE.getConfig().getDouble("amount1"));
            String a2 = String.valueOf(Phone.INSTANCE.getConfig().getDouble("amount2"));
            String a3 = String.valueOf(Phone.INSTANCE.getConfig().getDouble("amount3"));
            String a4 = String.valueOf(Phone.INSTANCE.getConfig().getDouble("amount4"));

            // Amounts are tested in order, so when two amounts are equal the first of them is
            // used.
            if (click.getCurrentItem().getItemMeta().getDisplayName().equals(a1)) {
                double amount = Phone.INSTANCE.getConfig().getDouble("amount1");

                // A wallet below the amount refuses the transfer; an equal wallet sends all of it.
                if (wallet < amount) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                    return;
                } else {
                    // This first amount sends the recipient's message before crediting; the other
                    // amounts credit first, then message.
                    client.sendMessage("You got " + amount + " coins from " + p.getName() + ".");
                    // Credits the recipient from the recipient's current balance and saves before
                    // the payer is charged.
                    accounts.set(client.getName(), accounts.getDouble(client.getName()) + amount);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    p.sendMessage("You gave " + amount + " to " + client.getName() + ".");
                    // The payer's balance is read again rather than reusing wallet, so the debit
                    // uses the value just before this change.
                    accounts.set(p.getName(), accounts.getDouble(p.getName()) - amount);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(a2)) {
                double amount = Phone.INSTANCE.getConfig().getDouble("amount2");
                if (wallet < amount) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                return;
            }
            else {
                // Credit recipient, save, message, then debit payer and save: the same order for
                // the second to fourth amounts.
                accounts.set(client.getName(), accounts.getDouble(client.getName()) + amount);
                try {
                    accounts.save(accountsFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                client.sendMessage("You got " + amount + " coins from " + p.getName() + ".");
                accounts.set(p.getName(), accounts.getDouble(p.getName()) - amount);
                try {
                    accounts.save(accountsFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                p.sendMessage("You gave " + amount + " to " + client.getName() + ".");

            }
            }
            else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(a3)) {
                double amount = Phone.INSTANCE.getConfig().getDouble("amount3");
                if (wallet < amount) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                    return;
                }
                else {
                    // Third amount, processed in the same credit-then-debit order.
                    accounts.set(client.getName(), accounts.getDouble(client.getName()) + amount);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    client.sendMessage("You got " + amount + " coins from " + p.getName() + ".");
                    accounts.set(p.getName(), accounts.getDouble(p.getName()) - amount);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    p.sendMessage("You gave " + amount + " to " + client.getName() + ".");
                }
            }
            else if (click.getCurrentItem().getItemMeta().getDisplayName().equals(a4)) {
                double amount = Phone.INSTANCE.getConfig().getDouble("amount4");
                if (wallet < amount) {
                    p.closeInventory();
                    p.sendMessage("You don't have enough money!");
                    return;
                }
                else {
                    // Fourth amount, processed in the same credit-then-debit order.
                    accounts.set(client.getName(), accounts.getDouble(client.getName()) + amount);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    client.sendMessage("You got " + amount + " coins from " + p.getName() + ".");
                    accounts.set(p.getName(), accounts.getDouble(p.getName()) - amount);
                    try {
                        accounts.save(accountsFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    p.sendMessage("You gave " + amount + " to " + client.getName() + ".");
                }
            }

            else if (click.getCurrentItem().getType().equals(Material.RED_CONCRETE)) {
                // Back to Phone
                // Account Button
                kontolore.clear();
                // Back button in the amount menu: refreshes the account button with the current
                // balance and reopens the phone.
                kontolore.add("Your money: " + accounts.getDouble(p.getName()));
                ItemMeta kmeta2 = konto2.getItemMeta();
                kmeta2.setDisplayName("Your account:");
                kmeta2.setLore(kontolore);
                konto2.setItemMeta(kmeta2);
                phone.setItem(13, konto2);
                p.openInventory(phone);
            }
        }

    }
    /**
     * Pays the breaking player a configured reward for wheat, carrots, potatoes, diamond ore,
     * redstone ore, lapis ore, plain stone and obsidian, adding it to the balance and saving.
     * Other blocks earn nothing.
     */
    @EventHandler
    public void onMineBlock(BlockBreakEvent breakEvent) {
        Player p = breakEvent.getPlayer();

        // The broken block's material decides the reward; crop age is not checked, so breaking any
        // wheat block pays.
        if(breakEvent.getBlock().getBlockData().getMaterial().equals(Material.WHEAT)) {

            double wheatreward = Phone.INSTANCE.getConfig().getDouble("rewardforwheat");
            // Adds the reward to the current balance, so a first reward of 2 on an empty account
            // stores 2.0; a missing reward key adds 0.0.
            accounts.set(p.getName(), accounts.getDouble(p.getName()) + wheatreward);
            try {
                accounts.save(accountsFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //DIA ORE
        else if(breakEvent.getBlock().getBlockData().getMaterial().equals(Material.DIAMOND_ORE)) {
            double diareward = Phone.INSTANCE.getConfig().getDouble("rewardfordiaore");
            accounts.set(p.getName(), accounts.getDouble(p.getName()) + diareward);
            try {
                accounts.save(accountsFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //REDSTONE ORE
        else if(breakEvent.getBlock().getBlockData().getMaterial().equals(Material.REDSTONE_ORE)) {
            double redstonereward = Phone.INSTANCE.getConfig().getDouble("rewardforredstoneore");
            accounts.set(p.getName(), accounts.getDouble(p.getName()) + redstonereward);
            try {
                accounts.save(accountsFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //LAPIS ORE
        else if(breakEvent.getBlock().getBlockData().getMaterial().equals(Material.LAPIS_ORE)) {
            double lapisreward = Phone.INSTANCE.getConfig().getDouble("rewardforlapisore");
            accounts.set(p.getName(), accounts.getDouble(p.getName()) + lapisreward);
            try {
                accounts.save(accountsFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //CARROT
        else if(breakEvent.getBlock().getBlockData().getMaterial().equals(Material.CARROTS)) {
            double carrotreward = Phone.INSTANCE.getConfig().getDouble("rewardforcarrot");
            accounts.set(p.getName(), accounts.getDouble(p.getName()) + carrotreward);
            try {
                accounts.save(accountsFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //POTATOES
        else if(breakEvent.getBlock().getBlockData().getMaterial().equals(Material.POTATOES)) {
            double potatoreward = Phone.INSTANCE.getConfig().getDouble("rewardforpotato");
            accounts.set(p.getName(), accounts.getDouble(p.getName()) + potatoreward);
            try {
                accounts.save(accountsFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //STONE
        else if(breakEvent.getBlock().getBlockData().getMaterial().equals(Material.STONE)) {
            // Only the exact STONE material pays here, not other stone types.
            double stonereward = Phone.INSTANCE.getConfig().getDouble("rewardstone");
            accounts.set(p.getName(), accounts.getDouble(p.getName()) + stonereward);
            try {
                accounts.save(accountsFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //OBSIDIAN
        else if(breakEvent.getBlock().getBlockData().getMaterial().equals(Material.OBSIDIAN)) {
            double obsidianreward = Phone.INSTANCE.getConfig().getDouble("rewardobsidian");
            accounts.set(p.getName(), accounts.getDouble(p.getName()) + obsidianreward);
            try {
                accounts.save(accountsFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reacts to right clicks with a held item: a bold "PHONE" item runs the phone command, and the
     * "§6Irongolem" item used on a block spawns an iron golem above it.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent interact){
        Player p = interact.getPlayer();

        if (interact.hasItem()) {
            // hasItem rules out an empty hand; requireNonNull throws if the item carries no meta.
            // The name is compared ignoring letter case.
            if(Objects.requireNonNull(Objects.requireNonNull(interact.getItem()).getItemMeta()).getDisplayName().equalsIgnoreCase("§lPHONE")) {
                // Right-click in the air or on a block runs the phone command as the player; other
                // actions such as left clicks do nothing.
                if (interact.getAction() == Action.RIGHT_CLICK_AIR) {
                    p.performCommand("phone");
                }
                else {
                    if (!interact.getAction().equals(Action.RIGHT_CLICK_BLOCK)) return;
                    p.performCommand("phone");
                }
            }
            else {
                // Items with any other name are ignored; this name matches the stack the shop
                // hands out.
                if (!interact.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Irongolem")) return;

                // Only a right click on a block places a golem, so a right click in the air keeps
                // the item.
                if (interact.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                    Block block = interact.getClickedBlock();
                    // The golem spawns one block above the clicked block, at that block's corner
                    // location.
                    Block blockh = block.getRelative(BlockFace.UP);
                    Location spawnblock = blockh.getLocation();
                    // The golem is spawned in the player's world, the same world as the clicked
                    // block.
                    p.getLocation().getWorld().spawnEntity(spawnblock, EntityType.IRON_GOLEM);

                    irongolem = new ItemStack(Material.IRON_BLOCK);
                    ItemMeta golemmeta = irongolem.getItemMeta();
                    golemmeta.setDisplayName("§6Irongolem");
                    irongolem.setItemMeta(golemmeta);
                    // A fresh stack of one with the same name is similar to the held item, so
                    // removeItem takes exactly one golem item from the inventory.
                    p.getInventory().removeItem(irongolem);
                }
            }
        }
    }
}
