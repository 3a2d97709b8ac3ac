package net.dordelix.validaciones.estructura;

/**
 * Lets a caller decide field by field whether a check is applied.
 */
public interface ICondicionParaValidarCampo {

	/*
	 * @return boolean Retorna true si el campo sobre el cual se está realizando la validación debe ser validado
	 */
	public boolean debeValidar(String identificadorCampo);
	
	public boolean debeValidar(String identificadorCampo, String... param);
	
}
