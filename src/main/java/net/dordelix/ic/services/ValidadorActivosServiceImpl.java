/*
 * Serves the coherence rules for active-contributor spreadsheets through one shared, lazily
 * created instance. Each public method hands its arguments straight to the AbstractService
 * helpers. The overloads without a date pass null, so every rule counts regardless of its validity
 * dates. Single-field lookups are wrapped in one-element arrays and then follow the same path as
 * the multi-field case.
 */
package net.dordelix.ic.services;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.exceptions.ValidadorException;
import net.dordelix.ic.model.ErrorValidacion;

/**
 * Servicio unico de reglas de coherencia de las planillas de cotizantes activos.
 */
public class ValidadorActivosServiceImpl extends AbstractService implements ValidadorActivosService {

	/**
	 * Created on the first getInstance call; the connection cached by AbstractService lives on
	 * this one object, so all callers share it.
	 */
	private static ValidadorActivosServiceImpl instancia;

	private ValidadorActivosServiceImpl() {
	}

	/**
	 * Synchronized so two threads making the first call cannot each build an instance with its own
	 * connection.
	 */
	public static synchronized ValidadorActivosServiceImpl getInstance() {
		if (instancia == null) {
			instancia = new ValidadorActivosServiceImpl();
		}
		return instancia;
	}

	@Override
	public Collection<ErrorValidacion> validarCoherencia(String campo1, String valor1, String campo2, String valor2)
			throws ValidadorException {
		// With a null date the validity clause is left out of the query, so expired and future
		// rules also restrict the pair.
		return validar(campo1, valor1, campo2, valor2, null);
	}

	@Override
	public Collection<ErrorValidacion> validarCoherencia(String campo1, String valor1, String campo2, String valor2,
			Date fecha) throws ValidadorException {
		return validar(campo1, valor1, campo2, valor2, fecha);
	}

	@Override
	public List<ValorCampo> obtenerValoresPosibles(String campoOrigen, String valorOrigen, String campoDestino)
			throws ValidadorException {
		// If no rule links campoOrigen and campoDestino, every value of campoDestino comes back
		// unfiltered.
		return valoresPosibles(new String[] { campoOrigen }, new String[] { valorOrigen }, campoDestino, null);
	}

	@Override
	public List<ValorCampo> obtenerValoresPosibles(String campoOrigen, String valorOrigen, String campoDestino,
			Date fecha) throws ValidadorException {
		return valoresPosibles(new String[] { campoOrigen }, new String[] { valorOrigen }, campoDestino, fecha);
	}

	@Override
	public List<ValorCampo> obtenerValoresPosibles(String[] campos, String[] valores, String campoDestino, Date fecha)
			throws ValidadorException {
		// campos and valores are read by the same index, so valores needs at least as many entries
		// as campos; an empty campos returns every value of campoDestino.
		return valoresPosibles(campos, valores, campoDestino, fecha);
	}
}
