// Vault stand-in: the economy, with each player's balance kept in memory.
package net.milkbowl.vault.economy;

import java.util.*;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String playerName) { return balances.getOrDefault(playerName, 0.0); }

	public EconomyResponse depositPlayer(String playerName, double amount) {
		balances.put(playerName, getBalance(playerName) + amount);
		return new EconomyResponse(amount, getBalance(playerName), true);
	}

	public String format(double amount) { return String.format("$%.2f", amount); }
}
