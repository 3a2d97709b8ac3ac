package net.dordelix.ic.services;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.exceptions.ValidadorException;
import net.dordelix.ic.model.ErrorValidacion;

/**
 * Reglas de coherencia entre los campos de las planillas de cotizantes activos.
 */
public interface ValidadorActivosService {

	/**
	 * Una coleccion modificable con un error por cada regla que incumple el par
	 * (campo1=valor1, campo2=valor2); vacia si el par es coherente.
	 */
	Collection<ErrorValidacion> validarCoherencia(String campo1, String valor1, String campo2, String valor2)
			throws ValidadorException;

	/**
	 * Igual que la anterior con las reglas vigentes en la fecha.
	 */
	Collection<ErrorValidacion> validarCoherencia(String campo1, String valor1, String campo2, String valor2,
			Date fecha) throws ValidadorException;

	/**
	 * Los valores de campoDestino permitidos con campoOrigen=valorOrigen.
	 */
	List<ValorCampo> obtenerValoresPosibles(String campoOrigen, String valorOrigen, String campoDestino)
			throws ValidadorException;

	/**
	 * Igual que la anterior con las reglas vigentes en la fecha.
	 */
	List<ValorCampo> obtenerValoresPosibles(String campoOrigen, String valorOrigen, String campoDestino,
			Date fecha) throws ValidadorException;

	/**
	 * Los valores de campoDestino permitidos a la vez con cada campos[i]=valores[i], con las reglas
	 * vigentes en la fecha.
	 */
	List<ValorCampo> obtenerValoresPosibles(String[] campos, String[] valores, String campoDestino, Date fecha)
			throws ValidadorException;
}
