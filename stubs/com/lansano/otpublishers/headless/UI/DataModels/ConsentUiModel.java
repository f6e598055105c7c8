// Stand-in (consent SDK): the banner texts its view model reads; the optional UI property carries
// the texts a configured theme overrides.
package com.lansano.otpublishers.headless.UI.DataModels;

public class ConsentUiModel {
	public final UiProperty playerListColors;
	public final String primaryLabel;
	public final String secondaryLabel;

	public ConsentUiModel(UiProperty playerListColors, String primaryLabel, String secondaryLabel) {
		this.playerListColors = playerListColors;
		this.primaryLabel = primaryLabel;
		this.secondaryLabel = secondaryLabel;
	}

	public UiProperty getPlayerListColors() { return playerListColors; }

	public String getPrimaryLabel() { return primaryLabel; }

	public String getSecondaryLabel() { return secondaryLabel; }

	public static class UiProperty {
		public final TextProperty text;
		public final ButtonProperty button;

		public UiProperty(TextProperty text, ButtonProperty button) {
			this.text = text;
			this.button = button;
		}

		public TextProperty getText() { return text; }

		public ButtonProperty getButton() { return button; }
	}

	public static class TextProperty {
		public final String text;

		public TextProperty(String text) { this.text = text; }

		public String getText() { return text; }
	}

	public static class ButtonProperty {
		private final String label;

		public ButtonProperty(String label) { this.label = label; }

		public String label() { return label; }
	}
}
